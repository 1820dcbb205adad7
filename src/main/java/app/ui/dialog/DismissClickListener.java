package app.ui.dialog;

import android.view.View;

import com.dorridex.sale.ui.dialog.InfoDialog;
import com.dorridex.sale.ui.dialog.InfoDialog_ViewBinding;

/**
 * Closes the dialog on click without running its confirm action.
 */
public class DismissClickListener extends c.a.b_2 {
    public final InfoDialog dialog;

    public DismissClickListener(InfoDialog_ViewBinding binding, InfoDialog infoDialog) {
        this.dialog = infoDialog;
    }

    @Override
    public void a(View view) {
        this.dialog.dismiss();
    }
}
