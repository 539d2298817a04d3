/*
 * Builds the exit prompt from dialog_exit, stretched to the screen's width, and wires its two
 * buttons at construction.
 */
package app.dialog.exit

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.zentetec.currency.converter.R

/**
 * Asks before leaving the app: exit goes to the listener, cancel only closes the dialog.
 */
class ExitDialog(context: Context) : Dialog(context, R.style.CustomAlertDialog) {
    interface OnExitListener {
        fun onExit()
    }

    /**
     * Null until setListener is called; tapping exit before then does nothing.
     */
    private var listener: OnExitListener? = null

    fun setListener(listener: OnExitListener) {
        this.listener = listener
    }

    init {
        setContentView(R.layout.dialog_exit)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Exit does not dismiss the dialog; the listener decides what happens.
        findViewById<View>(R.id.tv_exit).setOnClickListener { listener?.onExit() }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
