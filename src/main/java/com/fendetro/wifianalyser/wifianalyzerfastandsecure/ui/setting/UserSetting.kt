/*
 * Settings screen with one switch that shows a stored Boolean user preference read from
 * UserPreferences. Hilt injects the fields from a context-available listener, which
 * ComponentActivity fires inside super.onCreate, so userPreferences is set before onCreate
 * inflates the layout. onCreate then binds the required views, shows them and reads the
 * preference's first value on an IO coroutine, setting the switch on the main thread. onDestroy
 * clears the SavedStateHandleHolder obtained during creation.
 */
package com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.R
import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences.UserPreferences
import views.UserSettingBinding
import javax.inject.Inject

class UserSetting : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Stays null when the application is not a GeneratedComponentManager; otherwise it comes from
     * the component manager in onCreateWithComponents.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    lateinit var binding: UserSettingBinding

    @Inject
    lateinit var userPreferences: UserPreferences

    private var injected = false

    init {
        // Fires during super.onCreate, and the injected flag keeps repeated context availability
        // from injecting twice.
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                if (!injected) {
                    injected = true
                    (generatedComponent() as UserSetting_GeneratedInjector).injectUserSetting(this@UserSetting)
                }
            }
        })
    }

    /**
     * Takes only the first emission, so later changes to the stored value do not reach the switch.
     * The switch is set on Main because views must be touched on the main thread. The checked
     * listener is registered before this runs, so a stored true that changes the switch also fires
     * that listener.
     */
    private suspend fun loadUserPreference() {
       userPreferences.isUserNameStored
            .first()
            .apply {
                withContext(Dispatchers.Main) {
                    binding.switchPreference.isChecked = this@apply
                }
            }
    }

    /**
     * Double-checked locking on componentLock, so callers share one ActivityComponentManager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private fun onCreateWithComponents(savedInstanceState: Bundle?) {

        // super.onCreate is called only through here, so onCreate must call this exactly once and
        // before anything else.
        super.onCreate(savedInstanceState)

        // When the application is not a GeneratedComponentManager, the holder stays null and
        // onDestroy skips clear().
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = getComponentManager().savedStateHandleHolder

            // An invalid holder gets the activity's default creation extras before any view model
            // is created.
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(this.defaultViewModelCreationExtras)
            }
        }


    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's activity factory so that view models requested from
     * this activity can be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {

        onCreateWithComponents(savedInstanceState)

        val view: View = layoutInflater.inflate(R.layout.user_setting, null, false)
        // Same ordered lookup as in other screens: id keeps the last id checked, so a missing view
        // reaches the throw below with its name. Example: a missing linkText gives a message
        // naming id/linkText.
        var id = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivBack != null) {
            id = R.id.switchPreference
            val switchPreference = ViewBindings.findChildViewById<SwitchMaterial>(view, id)
            if (switchPreference != null) {
                id = R.id.tvSettingsTitle
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                    id = R.id.optionText
                    val optionText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (optionText != null) {
                        id = R.id.linkText
                        val linkText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (linkText != null) {
                            id = R.id.tvVersionText
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                binding = UserSettingBinding(
                                    view as ConstraintLayout, ivBack, switchPreference, optionText, linkText, 4
                                )

                                setContentView(binding.root)

                                binding.switchPreference.setOnCheckedChangeListener { _, isChecked ->

                                }

                                binding.linkText.setOnClickListener {

                                }

                                binding.ivBack.setOnClickListener {

                                }

                                binding.optionText.setOnClickListener {


                                }

                                // Runs on lifecycleScope, so the read is cancelled if the activity
                                // is destroyed first; until it finishes, the switch keeps its
                                // state from the layout.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    loadUserPreference()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips clear() when no holder was set during creation.
        savedStateHandleHolder?.clear()
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
