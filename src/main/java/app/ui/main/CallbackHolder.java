package app.ui.main;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Keeps the given callback in a final field and runs it when up navigation falls back here.
 */
public final class CallbackHolder implements AppBarConfiguration.OnNavigateUpListener {
    public final Function0<Boolean> callback;

    public CallbackHolder(Function0<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onNavigateUp() {
        return this.callback.invoke();
    }
}
