package com.facebook.login

import app.ads.nativead.CurrencyConvertFragment
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R

/**
 * Kind 12: MainActivity's consent is answered, so the home tab's native ad may load now.
 */
class c_2(private val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val fragment = (target as MainActivity).supportFragmentManager.findFragmentById(R.id.frameLayout)
        if (fragment is CurrencyConvertFragment && fragment.view != null) fragment.updateNativeAd()
    }
}
