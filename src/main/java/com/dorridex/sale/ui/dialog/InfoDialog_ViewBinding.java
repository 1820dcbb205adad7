package com.dorridex.sale.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import c.a.c_2;

import com.dorridex.sale.R;

import app.ui.dialog.DismissClickListener;
import app.ui.dialog.ConfirmClickListener;

public final class InfoDialog_ViewBinding implements Unbinder {
  public InfoDialog_ViewBinding(final InfoDialog target, View view) {
    // Cancel and sure each get their own listener, bound to the target dialog.
    c_2.a(view, R.id.cancel, "method 'onCancel'").setOnClickListener(
        new DismissClickListener(this, target));
    c_2.a(view, R.id.sure, "method 'onSure'").setOnClickListener(
        new ConfirmClickListener(this, target));
  }

  /**
   * Nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
