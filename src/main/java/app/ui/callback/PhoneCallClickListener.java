/*
 * Forwards a click that ButterKnife's debouncing lets through to the onCall method of the
 * PhoneListAdapter.PhoneHolder given at construction; the binding argument is not kept.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorridex.sale.ui.adapter.PhoneListAdapter;
import com.dorridex.sale.ui.adapter.PhoneListAdapter$PhoneHolder_ViewBinding;

public class PhoneCallClickListener extends DebouncingOnClickListener {
    public final PhoneListAdapter.PhoneHolder holder;

    public PhoneCallClickListener(PhoneListAdapter$PhoneHolder_ViewBinding binding, PhoneListAdapter.PhoneHolder phoneHolder) {
        this.holder = phoneHolder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onCall();
    }
}
