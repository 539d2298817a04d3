package com.bumptech.glide

import android.app.Dialog
import android.view.View

/**
 * The no-internet dialog shared by every screen: j is true while it is up for the current loss of
 * network, k is the dialog, l is the screen's ad frame that it hides.
 */
object c_2 {
    @JvmField
    var j = false

    @JvmField
    var k: Dialog? = null

    @JvmField
    var l: View? = null
}
