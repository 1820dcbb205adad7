/*
 * Flattens a list of check groups into one scrolling list, where each group shows a time row with
 * its date and phone count, followed by one row per phone. getItemViewType, onBindViewHolder and
 * getItemCount each walk mData with the same running start offset to map a flat position back to a
 * group and a phone index. The three must agree that each group takes one time row plus its phone
 * rows. Phone rows show the number and a call count read from preferences. They also show a status
 * badge, and its colour also tints the call icon. PhoneHolder.onCall passes the bound phone's
 * number to the shared PhoneInterface, and update appends or replaces groups and redraws the whole
 * list.
 */
package com.dorridex.sale.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.sale.utils.PrefUtils;

import butterknife.ButterKnife;

import com.dorridex.sale.R;
import com.dorridex.sale.model.CheckResult.CheckData;
import com.dorridex.sale.model.CheckResult.CheckData.Phone;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder builds a time row for any other
     * value, including the -1 returned for a position past every group.
     */
    private static final int TYPE_PHONE = 1;
    private static final int TYPE_TIME = 0;
    /**
     * Shared with every PhoneHolder created by onCreateViewHolder.
     */
    public final PhoneInterface mListener;
    /**
     * Groups in display order, changed in place by update; every position lookup walks it from the
     * front, so each lookup takes time in proportion to the number of groups.
     */
    public final ArrayList<CheckData> mData;

    public static final class PhoneHolder extends RecyclerView.ViewHolder {
        public static final String TAG = PhoneHolder.class.getSimpleName();
        public final PhoneInterface mListener;
        /**
         * The phone last bound into this row, set on each bind; it stays null until the first
         * bind, and then onCall passes null.
         */
        public Phone mData;

        /**
         * Logs the number and forwards it to the listener, which must accept null because a row
         * that was never bound sends null.
         */
        public final void onCall() {
            Log.d(TAG, "call phone : " + (this.mData != null ? this.mData.getNumber() : null));
            Phone phone = this.mData;
            String number = null;
            if (phone != null) {
                number = phone.getNumber();
            }
            this.mListener.onCall(number);
        }

        public PhoneHolder(View view, PhoneInterface phoneInterface) {
            super(view);
            this.mListener = phoneInterface;
            ButterKnife.bind(this, view);
            // Each row tints its own copies, not the drawables shared by every row from the same resource.
            view.findViewById(R.id.statusView).getBackground().mutate();
            ((ImageView) view.findViewById(R.id.callView)).getDrawable().mutate();
        }
    }

    /**
     * Keeps no state of its own, since onBindViewHolder looks up the time row's text views by id
     * on each bind.
     */
    public static final class TimeHolder extends RecyclerView.ViewHolder {
        public TimeHolder(View view) {
            super(view);
        }
    }

    // Each group takes one time row followed by one row per phone.
    @Override
    public int getItemViewType(int position) {
        // With two groups of 2 and 3 phones, position 0 is a time row, 1 and 2 are phones, 3 is a
        // time row, 4 to 6 are phones, and 7 or more gives -1.
        int start = 0;
        for (CheckData group : this.mData) {
            // last is the position of this group's last phone row; the next group's time row sits
            // one past it.
            int last = start + group.getPhone().size();
            if (position == start) {
                return TYPE_TIME;
            }
            // start is advanced before the phone check, so the check against last still refers to
            // the current group while start already points at the next time row.
            start = last + 1;
            if (position <= last) {
                return TYPE_PHONE;
            }
        }
        // Reached only for a position past the last group.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_TIME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false);
                return new TimeHolder(view);
            case TYPE_PHONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone, parent, false);
                return new PhoneHolder(view, this.mListener);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false);
                return new TimeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        // A time row takes the group whose time position equals position, found by the same
        // running offset that getItemViewType uses.
        if (holder instanceof TimeHolder) {
            CheckData checkData = null;
            Iterator<CheckData> it = this.mData.iterator();
            while (it.hasNext()) {
                CheckData group = it.next();
                if (position == start) {
                    checkData = group;
                    break;
                }
                start = (group.getPhone().size() + start) + 1;
            }
            View view = holder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.timeView);
            // If no group starts at this position, checkData stays null and null is passed into
            // both formatted strings.
            String time = holder.itemView.getContext().getString(R.string.check_time, new Object[]{checkData == null ? null : checkData.getCreate_time()});
            textView.setText(time);
            TextView countView = (TextView) view.findViewById(R.id.countView);
            Context context = holder.itemView.getContext();
            Object[] countArgs = new Object[1];
            // The count is null when there is no group or no phone list, and otherwise it is the
            // number of phones in the group.
            countArgs[0] = (checkData == null || checkData.getPhone() == null) ? null : Integer.valueOf(checkData.getPhone().size());
            countView.setText(context.getString(R.string.phone_count, countArgs));
            return;
        }
        if (holder instanceof PhoneHolder) {
            Phone phone = null;
            // start is still 0 here because the time-row branch returned before reaching this
            // walk.
            Iterator<CheckData> it = this.mData.iterator();
            while (it.hasNext()) {
                CheckData group = it.next();
                // The first group whose last phone row is at or past position holds this row; the
                // minus one skips the group's time row. With position 5 and the group starting at
                // 3, the phone index is 1.
                if (position <= group.getPhone().size() + start) {
                    phone = group.getPhone().get((position - start) - 1);
                    break;
                }
                start = (group.getPhone().size() + start) + 1;
            }
            // phone stays null for a position past every group, and the reused row then keeps
            // whatever it showed before.
            if (phone != null) {
                String head;
                String middle;
                String tail;
                TextView textView;
                PhoneHolder phoneHolder = (PhoneHolder) holder;
                // Rows are reused, so the phone is replaced on each bind to keep onCall sending
                // the number now on screen.
                phoneHolder.mData = phone;
                View view = phoneHolder.itemView;
                String number = phone.getNumber();
                // Only 11-digit numbers are split 3-4-4 into the view; other lengths are shown
                // as they are.
                if (number.length() == 11) {
                    head = number.substring(0, 3);
                    middle = number.substring(3, 7);
                    tail = number.substring(7, 11);
                    textView = (TextView) view.findViewById(R.id.phoneView);
                    textView.setText(view.getContext().getString(R.string.phone_number, new Object[]{head, middle, tail}));
                } else {
                    ((TextView) view.findViewById(R.id.phoneView)).setText(number);
                }
                // The count is stored under the key phone_call_times: followed by the number, with
                // a default of 0.
                int callTimes = PrefUtils.getPreference(view.getContext(), "phone_call_times:" + phone.getNumber(), 0);
                // A zero count clears the text so that a reused row shows no count left from an
                // earlier phone.
                if (callTimes > 0) {
                    textView = (TextView) view.findViewById(R.id.timesView);
                    textView.setText(view.getContext().getString(R.string.call_times, new Object[]{callTimes}));
                } else {
                    textView = (TextView) view.findViewById(R.id.timesView);
                    textView.setText("");
                }
                // The colour resource shared by the status badge and the call icon; only Available
                // and Danger change it.
                int color = R.color.status_default;
                String status = phone.getStatus();
                // The switch compares whole strings with exact case, and a null status throws a
                // NullPointerException.
                switch (status) {
                    // An unlisted status is shown as Other is, so a reused row keeps no earlier badge.
                    case "Other":
                    default:
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(color));
                        break;
                    // Silent gets its own label but keeps the default colour.
                    case "Silent":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_silent);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(color));
                        break;
                    case "OutOfService":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(color));
                        break;
                    case "Available":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_available);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(R.color.status_available));
                        // Recorded so that the call icon below takes the same colour as the badge.
                        color = R.color.status_available;
                        break;
                    case "Unknow":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(color));
                        break;
                    case "NoRecord":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(color));
                        break;
                    case "Empty":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(color));
                        break;
                    case "Danger":
                        ((TextView) view.findViewById(R.id.statusView)).setText(R.string.status_danger);
                        textView = (TextView) view.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view.getContext().getResources().getColor(R.color.status_danger));
                        color = R.color.status_danger;
                        break;
                }
                // The icon's drawable was mutated in the PhoneHolder constructor, so this tint
                // changes only this row's icon.
                ImageView imageView = (ImageView) view.findViewById(R.id.callView);
                Drawable drawable = imageView.getDrawable();
                Context context = view.getContext();
                drawable.setTint(context.getResources().getColor(color));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each group adds one time row plus its phones, so groups of 2 and 3 phones give 7 rows.
        Iterator<CheckData> it = this.mData.iterator();
        int count = 0;
        while (it.hasNext()) {
            count = it.next().getPhone().size() + count + 1;
        }
        return count;
    }

    public PhoneListAdapter(PhoneInterface phoneInterface) {
        // Mask 2 sets bit 1, so the adapter starts with a new empty list.
        this(phoneInterface, null, 2, null);
    }

    // Bit 1 of the mask selects an empty list for the data.
    public PhoneListAdapter(PhoneInterface phoneInterface, ArrayList<CheckData> data, int mask, DefaultConstructorMarker marker) {
        super();
        // When bit 1 is clear, data is kept as passed, so it must not be null before getItemCount
        // or update runs.
        if ((mask & 2) != 0) {
            data = new ArrayList<>();
        }
        this.mListener = phoneInterface;
        this.mData = data;
    }

    /**
     * With replace false, the new groups are added after the existing ones. notifyDataSetChanged
     * rebinds every row, because the flat positions come only from walking the groups.
     */
    public final void update(List<CheckData> list, boolean replace) {
        if (replace) {
            this.mData.clear();
        }
        this.mData.addAll(list);
        notifyDataSetChanged();
    }
}
