/*
 * The injector that AppModule implements to fill BarChartFragment's fields.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments

interface BarChartFragment_GeneratedInjector {
    fun injectBarChartFragment(fragment: BarChartFragment)
}
