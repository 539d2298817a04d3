/*
 * Extends the ads application with Hilt's component holder, and generatedComponent delegates to
 * that holder.
 */
package com.zentetec.currency.converter

import app.hilt.SingletonComponentImpl
import com.nlbn.ads.util.AdsApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application's component holder: creates the singleton component once, on first use.
 */
abstract class Hilt_Application : AdsApplication(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager {
        // The context module is built from this application instance, so the graph's application
        // context is this object.
        SingletonComponentImpl(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
