package app.ui.fragment;

import android.view.View;

import com.dorridex.sale.ui.fragment.CheckFragment;
import com.dorridex.sale.ui.fragment.CheckFragment_ViewBinding;

public class ShareButtonClickListener extends c.a.b_2 {
    public final CheckFragment fragment;

    /**
     * The binding is not kept; like ShareClickListener, each click passes the view to onShare.
     */
    public ShareButtonClickListener(CheckFragment_ViewBinding binding, CheckFragment checkFragment) {
        this.fragment = checkFragment;
    }

    @Override
    public void a(View view) {
        this.fragment.onShare(view);
    }
}
