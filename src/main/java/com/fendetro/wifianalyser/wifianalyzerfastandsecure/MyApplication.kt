/*
 * Builds the application-wide component from an AppComponentSupplier and injects the application
 * into it once, in onCreate and before the base onCreate runs. generatedComponent returns that
 * same manager's component.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure

import android.app.Application
import app.inject.AppComponent
import components.AppComponentSupplier
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class MyApplication : Application(), GeneratedComponentManager<Any> {
    private var injected = false

    private val componentManager = ApplicationComponentManager(AppComponentSupplier(this))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag limits injection to one run, even if onCreate is entered again.
        if (!injected) {
            injected = true
            (componentManager.generatedComponent() as AppComponent).injectMyApplication(this)
        }
        super.onCreate()
    }
}
