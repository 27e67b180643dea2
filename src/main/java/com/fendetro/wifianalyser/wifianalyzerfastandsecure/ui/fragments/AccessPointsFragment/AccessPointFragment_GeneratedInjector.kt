/*
 * The injector that AppModule implements to fill AccessPointFragment's fields.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment

interface AccessPointFragment_GeneratedInjector {
    fun injectAccessPointFragment(fragment: AccessPointFragment)
}
