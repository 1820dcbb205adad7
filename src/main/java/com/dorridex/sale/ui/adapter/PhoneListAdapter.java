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

/**
 * Turns a list of CheckData groups into rows: each group gives one time row, then one row per
 * phone. Groups of 2 and 3 phones give 7 rows, with time rows at 0 and 3 and phone rows at 1-2 and
 * 4-6.
 */
public final class PhoneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PHONE = 1;
    private static final int TYPE_TIME = 0;
    public final PhoneInterface mListener;
    public final ArrayList<CheckData> mData;

    public static final class PhoneHolder extends RecyclerView.ViewHolder {
        public static final String TAG = PhoneHolder.class.getSimpleName();
        public final PhoneInterface mListener;
        public Phone mData;

        /**
         * Passes null to the listener when no phone has been bound to this holder yet.
         */
        public final void onCall() {
            Log.d(TAG, "call phone : " + (this.mData != null ? this.mData.getNumber() : null));
            PhoneInterface phoneInterface = this.mListener;
            Phone phone = this.mData;
            String str = null;
            if (phone != null) {
                str = phone.getNumber();
            }
            phoneInterface.onCall(str);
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

    public static final class TimeHolder extends RecyclerView.ViewHolder {
        public TimeHolder(View view) {
            super(view);
        }
    }

    // Each group takes one time row followed by one row per phone.
    @Override
    public int getItemViewType(int i) {
        int i2 = 0;
        for (CheckData phone : this.mData) {
            // size is the position of this group's last phone row; the next group's time row sits
            // one past it.
            int size = i2 + phone.getPhone().size();
            if (i == i2) {
                return TYPE_TIME;
            }
            i2 = size + 1;
            if (i <= size) {
                return TYPE_PHONE;
            }
        }
        // Positions past the last row get -1, which onCreateViewHolder turns into a time row.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        switch (i) {
            case TYPE_TIME:
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time, viewGroup, false);
                return new TimeHolder(inflate);
            case TYPE_PHONE:
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone, viewGroup, false);
                return new PhoneHolder(inflate, this.mListener);
            // Any other type, including -1, falls back to a time row.
            default:
                inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time, viewGroup, false);
                return new TimeHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = 0;
        if (holder instanceof TimeHolder) {
            // Stays null if no group's time row sits at this position, so both texts are then
            // formatted with null.
            CheckData checkData = null;
            Iterator<CheckData> it = this.mData.iterator();
            while (it.hasNext()) {
                CheckData checkData2 = it.next();
                if (i == i2) {
                    checkData = checkData2;
                    break;
                }
                i2 = (checkData2.getPhone().size() + i2) + 1;
            }
            View view = holder.itemView;
            TextView textView = (TextView) view.findViewById(R.id.timeView);
            String string = holder.itemView.getContext().getString(R.string.check_time, new Object[]{checkData == null ? null : checkData.getCreate_time()});
            textView.setText(string);
            TextView countView = (TextView) view.findViewById(R.id.countView);
            Context context = holder.itemView.getContext();
            Object[] objArr = new Object[1];
            objArr[0] = (checkData == null || checkData.getPhone() == null) ? null : Integer.valueOf(checkData.getPhone().size());
            countView.setText(context.getString(R.string.phone_count, objArr));
            return;
        }
        if (holder instanceof PhoneHolder) {
            Phone phone2 = null;
            Iterator<CheckData> it2 = this.mData.iterator();
            while (it2.hasNext()) {
                CheckData checkData3 = it2.next();
                // The first group whose last phone row is at or past i holds this row; the minus
                // one skips the group's time row. With i = 5 and the group starting at 3, the
                // phone index is 1.
                if (i <= checkData3.getPhone().size() + i2) {
                    phone2 = (Phone) checkData3.getPhone().get((i - i2) - 1);
                    break;
                }
                i2 = (checkData3.getPhone().size() + i2) + 1;
            }
            if (phone2 != null) {
                String substring;
                String substring2;
                String substring3;
                TextView textView;
                PhoneHolder phoneHolder = (PhoneHolder) holder;
                phoneHolder.mData = phone2;
                View view2 = phoneHolder.itemView;
                String number = phone2.getNumber();
                // Only 11-digit numbers are split 3-4-4 into the view; other lengths are shown
                // as they are.
                if (number.length() == 11) {
                    substring = number.substring(0, 3);
                    substring2 = number.substring(3, 7);
                    substring3 = number.substring(7, 11);
                    textView = (TextView) view2.findViewById(R.id.phoneView);
                    textView.setText(view2.getContext().getString(R.string.phone_number, new Object[]{substring, substring2, substring3}));
                } else {
                    ((TextView) view2.findViewById(R.id.phoneView)).setText(number);
                }
                // The call count is read from preferences keyed by the number and defaults to 0;
                // zero clears the view.
                i2 = PrefUtils.getPreference(view2.getContext(), "phone_call_times:" + phone2.getNumber(), 0);
                if (i2 > 0) {
                    textView = (TextView) view2.findViewById(R.id.timesView);
                    textView.setText(view2.getContext().getString(R.string.call_times, new Object[]{Integer.valueOf(i2)}));
                } else {
                    textView = (TextView) view2.findViewById(R.id.timesView);
                    textView.setText("");
                }
                // i2 now holds the colour resource shared by the status badge and the call icon;
                // only Available and Danger change it.
                i2 = R.color.status_default;
                String status = phone2.getStatus();
                boolean z;
                switch (status) {
                    // An unlisted status is shown as Other is, so a reused row keeps no earlier badge.
                    case "Other":
                    default:
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(i2));
                        z = true;
                        break;
                    case "Silent":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_silent);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(i2));
                        z = true;
                        break;
                    case "OutOfService":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(i2));
                        z = true;
                        break;
                    case "Available":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_available);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(R.color.status_available));
                        i2 = R.color.status_available;
                        z = true;
                        break;
                    case "Unknow":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(i2));
                        z = true;
                        break;
                    case "NoRecord":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(i2));
                        z = true;
                        break;
                    case "Empty":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_empty);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(i2));
                        z = true;
                        break;
                    case "Danger":
                        ((TextView) view2.findViewById(R.id.statusView)).setText(R.string.status_danger);
                        textView = (TextView) view2.findViewById(R.id.statusView);
                        textView.getBackground().setTint(view2.getContext().getResources().getColor(R.color.status_danger));
                        i2 = R.color.status_danger;
                        z = true;
                        break;
                }
                // Tints the call icon with the same colour as the status badge.
                if (z) {
                    ImageView imageView = (ImageView) view2.findViewById(R.id.callView);
                    Drawable drawable = imageView.getDrawable();
                    Context context2 = view2.getContext();
                    drawable.setTint(context2.getResources().getColor(i2));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each group adds its phone count plus one for its time row; an empty list gives 0.
        Iterator it = this.mData.iterator();
        int i = 0;
        while (it.hasNext()) {
            i = ((CheckData) it.next()).getPhone().size() + i + 1;
        }
        return i;
    }

    public PhoneListAdapter(PhoneInterface phoneInterface) {
        this(phoneInterface, null, 2, null);
    }

    // Bit 1 of the mask selects an empty list for the data.
    public PhoneListAdapter(PhoneInterface phoneInterface, ArrayList<CheckData> arrayList, int i, DefaultConstructorMarker defaultConstructorMarker) {
        super();
        // Otherwise the given list is kept, not copied, and update later clears or appends to it
        // directly.
        if ((i & 2) != 0) {
            arrayList = new ArrayList<>();
        }
        this.mListener = phoneInterface;
        this.mData = arrayList;
    }

    public final void update(List<CheckData> list, boolean z) {
        // True replaces all rows, false appends; the whole set is refreshed because later
        // positions may shift.
        if (z) {
            this.mData.clear();
        }
        this.mData.addAll(list);
        notifyDataSetChanged();
    }
}
