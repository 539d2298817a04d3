package com.zentetec.currency.converter.ui.welcome

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.hilt.HiltBaseActivity
import com.zentetec.currency.converter.data.PreferenceHelper
import javax.inject.Inject

/**
 * The screen HiltBaseActivity serves for any variant past 8. No other code opens it and the
 * manifest does not declare it; it has no content.
 */
class WelcomeActivity : HiltBaseActivity<ViewBinding>(9) {
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    override fun initViews() {}

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = FrameLayout(inflater.context)
        return ViewBinding { root }
    }
}
