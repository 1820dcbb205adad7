/*
 * Wires the dialog's cancel and sure views to click listeners that each receive this binding and
 * the target dialog; findRequiredView fails if either view is absent from the layout.
 */
package com.dorridex.sale.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorridex.sale.R;

import app.ui.dialog.DismissClickListener;
import app.ui.dialog.ConfirmClickListener;

public final class InfoDialog_ViewBinding implements Unbinder {
  public InfoDialog_ViewBinding(final InfoDialog target, View view) {
    Utils.findRequiredView(view, R.id.cancel, "method 'onCancel'").setOnClickListener(
        new DismissClickListener(this, target));
    Utils.findRequiredView(view, R.id.sure, "method 'onSure'").setOnClickListener(
        new ConfirmClickListener(this, target));
  }

  /**
   * Nothing is released here, so both listeners stay attached to their views.
   */
  @Override
  public void unbind() {
  }
}
