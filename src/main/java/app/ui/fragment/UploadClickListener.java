/*
 * Sends a click that ButterKnife's debouncing lets through to the UploadFragment's onUpload; the
 * binding argument is not kept.
 */
package app.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorridex.sale.ui.fragment.UploadFragment;
import com.dorridex.sale.ui.fragment.UploadFragment_ViewBinding;

public class UploadClickListener extends DebouncingOnClickListener {
    public final UploadFragment fragment;

    public UploadClickListener(UploadFragment_ViewBinding binding, UploadFragment uploadFragment) {
        this.fragment = uploadFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onUpload();
    }
}
