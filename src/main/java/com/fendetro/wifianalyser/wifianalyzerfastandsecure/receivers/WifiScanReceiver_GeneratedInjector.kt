/*
 * The injector that AppModule implements to fill WifiScanReceiver's fields.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers

interface WifiScanReceiver_GeneratedInjector {
    fun injectWifiScanReceiver(receiver: WifiScanReceiver)
}
