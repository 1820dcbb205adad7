/*
 * Attaches click listeners to the fragment's ensure view and two share views, passing each
 * listener this binding and the target fragment; both share views are labelled onShare yet get
 * different listener classes.
 */
package com.dorridex.sale.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorridex.sale.R;

import app.ui.fragment.CheckClickListener;
import app.ui.fragment.ShareClickListener;
import app.ui.fragment.ShareButtonClickListener;

public final class CheckFragment_ViewBinding implements Unbinder {
  public CheckFragment_ViewBinding(final CheckFragment target, View view) {
    Utils.findRequiredView(view, R.id.ensure, "method 'onCheck'").setOnClickListener(
        new CheckClickListener(this, target));
    Utils.findRequiredView(view, R.id.wechatAppMsgView, "method 'onShare'").setOnClickListener(
        new ShareClickListener(this, target));
    Utils.findRequiredView(view, R.id.wechatTimelineView, "method 'onShare'").setOnClickListener(
        new ShareButtonClickListener(this, target));
  }

  /**
   * Unbinding clears nothing, so all three listeners remain on their views.
   */
  @Override
  public void unbind() {
  }
}
