package app.ui.dialog;

import android.view.View;

import com.dorridex.sale.ui.dialog.InfoDialog;
import com.dorridex.sale.ui.dialog.InfoDialog_ViewBinding;

import e.f_2;

/**
 * Click handler that runs the dialog's confirm action and then closes it.
 */
public class ConfirmClickListener extends c.a.b_2 {
    public final InfoDialog dialog;

    public ConfirmClickListener(InfoDialog_ViewBinding binding, InfoDialog infoDialog) {
        this.dialog = infoDialog;
    }

    @Override
    public void a(View view) {
        InfoDialog infoDialog = this.dialog;
        // Run the optional confirm action before closing
        e.d.a.a_2<f_2> confirmListener = infoDialog.confirmListener;
        if (confirmListener != null) {
            confirmListener.invoke();
        }
        // The dialog closes whether or not a listener is set; an exception from the listener skips
        // this.
        infoDialog.dismiss();
    }
}
