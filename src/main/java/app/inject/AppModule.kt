/*
 * Wires the app's objects by hand, with one AppModule instance standing in for every Hilt
 * component and builder. Each builder step returns the same instance, so every activity, fragment
 * and view model reaches the same providers and the same view-model map. The inject methods fill
 * each entry point's fields, creating new dialogs and preference objects on every call and casting
 * the providers' results to the field types.
 */
package app.inject

import android.app.Activity
import android.net.wifi.WifiManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.permission.PermissionHelper
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MainActivity
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MainActivity_GeneratedInjector
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.MyApplication
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers.WifiScanReceiver
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.receivers.WifiScanReceiver_GeneratedInjector
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment.AccessPointFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.AccessPointsFragment.AccessPointFragment_GeneratedInjector
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.BarChartFragment_GeneratedInjector
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.fragments.meterview.MeterViewFragment
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting.UserSetting
import com.fendetro.wifianalyser.wifianalyzerfastandsecure.ui.setting.UserSetting_GeneratedInjector
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dialog.DialogHelper
import dialog.SpinnerDialog
import dialogs.PermissionDialogExit
import dialogs.PermissionDialogRequired
import meterview.MeterViewFragment_GeneratedInjector
import preferences.UserPreferences
import scan.ScanDao
import state.PermissionState
import viewmodel.DefaultViewModel
import wifi.accesspoints.AccessPointViewModel
import javax.inject.Provider

/**
 * The app's one hand-wired component (no Hilt annotation processor runs here). It serves as the
 * application, retained, activity, fragment and view-model component that Hilt's managers ask
 * for, and injects every entry point. The database is built once and shared.
 */
class AppModule(val contextHolder: ContextHolder) : AppComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ActivityRetainedComponentBuilder,
    ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder, ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder, FragmentComponent,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    MainActivity_GeneratedInjector, UserSetting_GeneratedInjector, MeterViewFragment_GeneratedInjector,
    WifiScanReceiver_GeneratedInjector, AccessPointFragment_GeneratedInjector, BarChartFragment_GeneratedInjector {

    /**
     * DoubleCheck keeps the first get() result and returns it on every later call; the other two
     * providers are not cached here, so each get() goes back to ProviderFactory.
     */
    val databaseProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 1, 0))
    val scanDaoProvider: Provider<Any> = ProviderFactory(this, 0, 0)
    val wifiManagerProvider: Provider<Any> = ProviderFactory(this, 2, 0)

    /** The view models that need the app's objects; the others come from the default factory. */
    private val viewModels: Map<Class<*>, Provider<Any>> = mapOf(
        AccessPointViewModel::class.java to ProviderFactory(this, 0, 1),
        DefaultViewModel::class.java to ProviderFactory(this, 1, 1),
    )

    /**
     * Every builder method and argument setter returns this, and the activity, fragment, handle
     * and lifecycle passed in are dropped. As a result nothing is scoped to a single screen.
     */
    override fun build(): AppModule = this
    override fun retainedComponentBuilder() = this
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
    /**
     * Each call creates a new RetainedLifecycleImpl, so two callers never share one.
     */
    override fun getActivityRetainedLifecycle() = RetainedLifecycleImpl()
    override fun activityComponentBuilder() = this
    override fun activity(activity: Activity) = this
    override fun fragmentComponentBuilder() = this
    override fun fragment(fragment: Fragment) = this
    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this

    /**
     * The key set is built from the same map that getHiltViewModelMap returns, so the two views of
     * which classes this component builds cannot disagree.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys.associateWith { true }, this)

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap() = viewModels as Map<Class<*>, Provider<ViewModel>>
    /**
     * None of the mapped view models is built through assisted injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    // No flag turns the fragment getContext fix off.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // MyApplication has no injected fields.
    override fun injectMyApplication(application: MyApplication) {}

    override fun injectMainActivity(activity: MainActivity) {
        // contextHolder.context must be set by now, or the !! throws a NullPointerException. A
        // recreated activity gets new preference and dialog objects.
        activity.userPreferences = UserPreferences(contextHolder.context!!)
        activity.requiredPermissionDialog = PermissionDialogRequired()
        activity.exitDialog = PermissionDialogExit()
    }

    override fun injectUserSetting(userSetting: UserSetting) {
        // Same context precondition as injectMainActivity.
        userSetting.userPreferences = UserPreferences(contextHolder.context!!)
    }

    override fun injectMeterViewFragment(fragment: MeterViewFragment) {
        fragment.spinnerDialog = SpinnerDialog()
        fragment.dialogHelper = DialogHelper()
        // The cast assumes the provider yields a WifiManager; any other type throws a
        // ClassCastException during injection.
        fragment.wifiManager = wifiManagerProvider.get() as WifiManager
    }

    override fun injectWifiScanReceiver(receiver: WifiScanReceiver) {
        // Both fields are filled from provider get() calls each time a receiver instance is
        // injected.
        receiver.scanDao = scanDaoProvider.get() as ScanDao
        receiver.wifiManager = wifiManagerProvider.get() as WifiManager
    }

    override fun injectAccessPointFragment(fragment: AccessPointFragment) {
        // Each fragment instance gets its own PermissionState.
        fragment.permissionState = PermissionState()
    }

    override fun injectBarChartFragment(fragment: BarChartFragment) {
        fragment.helper = PermissionHelper()
    }
}
