package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativead.ClickState
import com.google.android.material.imageview.ShapeableImageView
import com.zentetec.currency.converter.R

class CurrencyCodeDialog(context: Context, codeText: String, baseFlag: String, convertFlag: String) :
    Dialog(context, R.style.CustomAlertDialog) {
    @JvmField var listener: ClickState? = null

    init {
        setContentView(R.layout.layout_dialog_item_curency)
        // These size changes take effect only once the attributes are assigned back to the window
        // below.
        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window!!.attributes = attributes
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val tvDelete = findViewById<View>(R.id.tv_delete) as TextView
        val tvEdit = findViewById<View>(R.id.tv_edit) as TextView
        val tvCode = findViewById<View>(R.id.tv_code) as TextView
        val imgBack = findViewById<View>(R.id.img_back) as ImageView
        val imgConvertFlag = findViewById<View>(R.id.img_convert_flag) as ShapeableImageView
        val imgBaseFlag = findViewById<View>(R.id.img_base_flag) as ShapeableImageView
        tvCode.text = codeText


        // set base flag start
        imgBaseFlag.setImageResource(

            // fall back to the unknown flag when no flag name is given
           if(baseFlag !="") {
               // getIdentifier returns 0 when no drawable has this name.
               context.resources.getIdentifier(
                   baseFlag,
                   "drawable",
                   context.packageName
               )
           }else{
               R.drawable.flag_unknown
           }

        )
        // set base flag end

        // set convert flag start
        imgConvertFlag.setImageResource(

            // fall back to the unknown flag when no flag name is given
            if(convertFlag !="") {
                context.resources.getIdentifier(
                    convertFlag,
                    "drawable",
                    context.packageName
                )
            }else{
                R.drawable.flag_unknown
            }

        )
        // set convert flag end

        tvEdit.setOnClickListener {
            // The dialog closes before the listener runs. listener must be set before any click,
            // or the !! throws.
            dismiss()
            listener!!.selectEditItem()
        }

        tvDelete.setOnClickListener {
            dismiss()
            listener!!.selectDeleteItem()
        }

        // Back only closes the dialog; the dismiss listener hears of it.
        imgBack.setOnClickListener { v: View? -> dismiss() }
        // Together with the back button, the dialog can only be closed by its own buttons.
        setCancelable(false) // disable back button
    }
}
