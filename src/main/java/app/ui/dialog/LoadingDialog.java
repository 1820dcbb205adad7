/*
 * A dialog in the LoadingDialog style that shows the dialog_loading layout and, once created,
 * cannot be closed by touching outside it; a null context ends in an exception.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dorridex.sale.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        if (context != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
