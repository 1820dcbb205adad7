package com.dorridex.sale.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import butterknife.ButterKnife
import com.dorridex.sale.R

/**
 * A dialog with a title, a message and two buttons. The sure button runs [confirmListener] and
 * closes the dialog; the cancel button only closes it (see InfoDialog_ViewBinding). Texts left
 * null keep the layout's defaults for the buttons.
 */
class InfoDialog(context: Context, @JvmField val confirmListener: (() -> Unit)?) : Dialog(context) {

    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_info)
        ButterKnife.bind(this)

        findViewById<TextView>(R.id.titleView).text = title
        findViewById<TextView>(R.id.messageView).text = message
        positiveText?.let { findViewById<TextView>(R.id.sure).text = it }
        negativeText?.let { findViewById<TextView>(R.id.cancel).text = it }
    }
}
