/*
 * The application component's contract: it injects MyApplication.
 */
package app.inject

import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MyApplication

interface AppComponent {
    fun injectMyApplication(application: MyApplication)
}
