/*
 * Binds clicks on the upload_file view to an UploadClickListener holding this binding and the
 * fragment; unbind leaves that listener in place.
 */
package com.dorridex.sale.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorridex.sale.R;

import app.ui.fragment.UploadClickListener;

public final class UploadFragment_ViewBinding implements Unbinder {
  public UploadFragment_ViewBinding(final UploadFragment target, View view) {
    Utils.findRequiredView(view, R.id.upload_file, "method 'onUpload'").setOnClickListener(
        new UploadClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
