package com.zentetec.currency.converter

import app.ads.nativead.CurrencyConvertFragment

/**
 * Kind 12: MainActivity's consent is answered, so the home tab's native ad may load now.
 */
class ConsentNativeAdTask(private val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val fragment = (target as MainActivity).supportFragmentManager.findFragmentById(R.id.frameLayout)
        if (fragment is CurrencyConvertFragment && fragment.view != null) fragment.updateNativeAd()
    }
}
