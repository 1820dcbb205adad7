package com.dorridex.sale.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import c.a.c_2;

import com.dorridex.sale.R;

import app.ui.fragment.CheckClickListener;
import app.ui.fragment.ShareClickListener;
import app.ui.fragment.ShareButtonClickListener;

public final class CheckFragment_ViewBinding implements Unbinder {
  public CheckFragment_ViewBinding(final CheckFragment target, View view) {
    c_2.a(view, R.id.ensure, "method 'onCheck'").setOnClickListener(
        new CheckClickListener(this, target));
    c_2.a(view, R.id.share, "method 'onShare'").setOnClickListener(
        new ShareClickListener(this, target));
    // The qq button shares the 'onShare' description with share but gets its own listener class.
    c_2.a(view, R.id.qq, "method 'onShare'").setOnClickListener(
        new ShareButtonClickListener(this, target));
  }

  /**
   * Nothing is detached, so the listeners stay set.
   */
  @Override
  public void unbind() {
  }
}
