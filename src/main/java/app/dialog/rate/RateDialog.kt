package app.dialog.rate

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.RatingBar
import com.zentetec.currency.converter.R

/**
 * Asks for a star rating. Submit tells the listener whether the stars (four or more) go on to the
 * store's review; cancel leaves the choice to it too.
 */
class RateDialog(context: Context) : Dialog(context, R.style.CustomAlertDialog) {
    interface OnClickRateListener {
        fun onCancel()
        fun onSubmit(clickRate: Boolean)
    }

    var onClickRateListener: OnClickRateListener? = null

    fun setListener(listener: OnClickRateListener) {
        onClickRateListener = listener
    }

    init {
        setContentView(R.layout.dialog_rate)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val ratingBar = findViewById<RatingBar>(R.id.rating_bar)
        findViewById<View>(R.id.tv_submit).setOnClickListener {
            onClickRateListener?.onSubmit(ratingBar.rating >= 4)
        }
        findViewById<View>(R.id.tv_cancel).setOnClickListener { onClickRateListener?.onCancel() }
    }
}
