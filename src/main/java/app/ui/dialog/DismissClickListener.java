/*
 * Closes the given InfoDialog on a click that ButterKnife's debouncing lets through, without
 * running any confirm action.
 */
package app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorridex.sale.ui.dialog.InfoDialog;
import com.dorridex.sale.ui.dialog.InfoDialog_ViewBinding;

public class DismissClickListener extends DebouncingOnClickListener {
    public final InfoDialog dialog;

    public DismissClickListener(InfoDialog_ViewBinding binding, InfoDialog infoDialog) {
        this.dialog = infoDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.dismiss();
    }
}
