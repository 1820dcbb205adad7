/*
 * Handles a debounced click on the InfoDialog confirm control by running the dialog's
 * confirmListener, when one is set, and then dismissing the dialog.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorridex.sale.ui.dialog.InfoDialog;
import com.dorridex.sale.ui.dialog.InfoDialog_ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConfirmClickListener extends DebouncingOnClickListener {
    public final InfoDialog dialog;

    public ConfirmClickListener(InfoDialog_ViewBinding binding, InfoDialog infoDialog) {
        this.dialog = infoDialog;
    }

    @Override
    public void doClick(View view) {
        InfoDialog infoDialog = this.dialog;
        // Run the optional confirm action before closing
        Function0<Unit> confirmListener = infoDialog.confirmListener;
        if (confirmListener != null) {
            confirmListener.invoke();
        }
        // Dismissal happens whether or not a confirm action was set, and only after that action
        // returns.
        infoDialog.dismiss();
    }
}
