package app.util

import android.app.Dialog

/** Shows dialogs and remembers the last one shown. */
object DialogUtils {

    var currentDialog: Dialog? = null

    fun showDialog(dialog: Dialog) {
        currentDialog = dialog
        dialog.show()
    }
}
