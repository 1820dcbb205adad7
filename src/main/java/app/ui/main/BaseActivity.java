package app.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Reflection;

/**
 * Subclasses supply the layout id, which is set as content right after the superclass onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    // Resolves the Kotlin class name; the result is not kept
    static {
        Reflection.getOrCreateKotlinClass(BaseActivity.class).getSimpleName();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
    }
}
