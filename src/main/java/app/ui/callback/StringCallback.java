package app.ui.callback;

/**
 * Single-method callback that is handed one string value.
 */
public interface StringCallback {
    void onValue(String str);
}
