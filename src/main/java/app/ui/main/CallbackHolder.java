package app.ui.main;

/**
 * Keeps the given callback in a final field; nothing here invokes it.
 */
public final class CallbackHolder implements b.q.c.d_2.a_2 {
    public final e.d.a.a_2 callback;

    public CallbackHolder(e.d.a.a_2 callback) {
        this.callback = callback;
    }
}
