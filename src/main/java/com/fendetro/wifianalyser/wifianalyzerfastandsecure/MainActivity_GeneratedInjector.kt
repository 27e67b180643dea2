/*
 * The injector that AppModule implements to fill MainActivity's fields.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure

interface MainActivity_GeneratedInjector {
    fun injectMainActivity(activity: MainActivity)
}
