package app.ui.callback;

import android.view.View;

import com.dorridex.sale.ui.adapter.PhoneListAdapter;
import com.dorridex.sale.ui.adapter.PhoneListAdapter$PhoneHolder_ViewBinding;

public class PhoneCallClickListener extends c.a.b_2 {
    public final PhoneListAdapter.PhoneHolder holder;

    /**
     * The binding argument is not kept; each click runs onCall on the holder.
     */
    public PhoneCallClickListener(PhoneListAdapter$PhoneHolder_ViewBinding binding, PhoneListAdapter.PhoneHolder phoneHolder) {
        this.holder = phoneHolder;
    }

    @Override
    public void a(View view) {
        this.holder.onCall();
    }
}
