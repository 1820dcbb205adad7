/*
 * Passes a click on the CheckFragment's check control, once ButterKnife's debouncing lets it
 * through, to the fragment's onCheck; the binding argument is not kept.
 */
package app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorridex.sale.ui.fragment.CheckFragment;
import com.dorridex.sale.ui.fragment.CheckFragment_ViewBinding;

public class CheckClickListener extends DebouncingOnClickListener {
    public final CheckFragment fragment;

    public CheckClickListener(CheckFragment_ViewBinding binding, CheckFragment checkFragment) {
        this.fragment = checkFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCheck();
    }
}
