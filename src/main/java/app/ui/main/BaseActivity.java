/*
 * Base activity that sets its content view from the subclass's getLayoutId() right after the
 * platform onCreate runs.
 */
package app.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
    }
}
