/*
 * The injector that AppModule implements to fill UserSetting's fields.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting

interface UserSetting_GeneratedInjector {
    fun injectUserSetting(userSetting: UserSetting)
}
