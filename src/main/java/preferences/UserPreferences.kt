/*
 * Reads stored user choices from one preferences DataStore that the Context delegate opens by
 * name.
 */
package preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate is top level so all callers share one DataStore for the file; DataStore does not
 * allow two active instances on the same file.
 */
val Context.userDataStore by preferencesDataStore(name = "user_preferences")

/** The user's stored choices; each flow gives false until a value is stored. */
class UserPreferences(context: Context) {
    // Each flow emits again whenever any key in the store changes, not just its own.
    val darkMode: Flow<Boolean> = context.userDataStore.data.map { it[DARK_MODE] ?: false }
    val isUserNameStored: Flow<Boolean> = context.userDataStore.data.map { it[USER_NAME_STORED] ?: false }

    companion object {
        val DARK_MODE = booleanPreferencesKey("dark_mode")
        val USER_NAME_STORED = booleanPreferencesKey("is_user_name_stored")
    }
}
