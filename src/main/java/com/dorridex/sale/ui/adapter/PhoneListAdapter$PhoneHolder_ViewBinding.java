/*
 * Attaches click handling to a phone row's required call view, passing this binding and the holder
 * to a PhoneCallClickListener; unbind does nothing, so nothing is released when the row is
 * unbound.
 */
package com.dorridex.sale.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.callback.PhoneCallClickListener;

import com.dorridex.sale.R;

public final class PhoneListAdapter$PhoneHolder_ViewBinding implements Unbinder {
  public PhoneListAdapter$PhoneHolder_ViewBinding(PhoneListAdapter.PhoneHolder holder, View view) {
    // findRequiredView is handed the row view, so every item_phone layout must contain a view with
    // the id callView.
    Utils.findRequiredView(view, R.id.callView, "method 'onCall'")
        .setOnClickListener(new PhoneCallClickListener(this, holder));
  }

  @Override
  public void unbind() {
  }
}
