package app.ui.main;

import android.os.Bundle;

import b.a.a.m;

import e.d.b.i;

/**
 * Subclasses supply the layout id, which is set as content right after the superclass onCreate.
 */
public abstract class BaseActivity extends m {
    public abstract int getLayoutId();

    // Resolves the Kotlin class name; the result is not kept
    static {
        i.a(BaseActivity.class).b();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
    }
}
