package com.bumptech.glide

import android.app.Dialog
import android.view.View

/** App-wide state shared by several screens. */
object c_2 {
    // The expression parser's use-type confirmation (CurrencyConvertViewModel): e the use type
    // (1 none yet, 2 non-commercial), f the signature, g the attempts made, h the message.
    @JvmField var e = 1
    @JvmField var f: String? = null
    @JvmField var g = 0
    @JvmField var h: String? = null

    // The no-internet dialog (NetworkReceiver): j while it is shown, k the dialog.
    @JvmField var j = false
    @JvmField var k: Dialog? = null

    // The current screen's native-ad container, hidden while offline.
    @JvmField var l: View? = null
}
