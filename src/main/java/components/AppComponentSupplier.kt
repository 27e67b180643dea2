/*
 * Each get() builds a new AppModule, and with it a new set of providers, around the application as
 * its context.
 */
package components

import android.app.Application
import app.inject.AppModule
import app.inject.ContextHolder
import dagger.hilt.android.internal.managers.ComponentSupplier

/** Builds the application's component; ApplicationComponentManager keeps the one it gets. */
class AppComponentSupplier(private val application: Application) : ComponentSupplier {
    override fun get(): Any = AppModule(ContextHolder(application))
}
