/*
 * A no-argument supplier that reads one of three objects from the owning fragment's host activity,
 * selected by kind. For kinds 0 to 20, kind mod 3 equal to 0 gives the activity's ViewModelStore,
 * 1 its default CreationExtras and 2 its default ViewModelProvider.Factory. These are the store,
 * extras and factory from which a ViewModelProvider scoped to the activity rather than to the
 * fragment is built. Each result is fetched anew on every invoke; nothing is kept here.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Example: 7 mod 3 is 1, so kind 7 returns creation extras. Kind 20 falls to the default
     * branch and returns the factory, as do negative kinds and any above 20.
     */
    public final int kind;
    /**
     * Only its host activity is read, through requireActivity.
     */
    public final Fragment owner;

    public ViewModelStoreLambda(int kind, Fragment activityFragment) {
        super(0);
        this.kind = kind;
        this.owner = activityFragment;
    }

    /**
     * The declared result is Object, so callers must cast to what their kind returns.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // invoke is only valid while it is attached.
                ViewModelStore viewModelStore = this.owner.requireActivity().getViewModelStore();
                // Fails with an exception naming this expression if the platform returned null,
                // rather than passing null on.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                // Returned without the null check that the store and factory branches apply.
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            // Kinds 3, 4 and 5 repeat kinds 0, 1 and 2 exactly; the same three-way pattern
            // continues up to 19.
            case 3:
                ViewModelStore viewModelStore2 = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "requireActivity().viewModelStore");
                return viewModelStore2;
            case 4:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 5:
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            case 6:
                ViewModelStore viewModelStore3 = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "requireActivity().viewModelStore");
                return viewModelStore3;
            case 7:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 8:
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory3, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory3;
            case 9:
                ViewModelStore viewModelStore4 = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "requireActivity().viewModelStore");
                return viewModelStore4;
            case 10:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 11:
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
            // 12 mod 3 is 0, so kind 12 returns the store, like kinds 0, 3, 6, 9, 15 and 18.
            case 12:
                ViewModelStore viewModelStore5 = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "requireActivity().viewModelStore");
                return viewModelStore5;
            case 13:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 14:
                ViewModelProvider.Factory defaultViewModelProviderFactory5 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory5, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory5;
            case 15:
                ViewModelStore viewModelStore6 = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "requireActivity().viewModelStore");
                return viewModelStore6;
            case 16:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 17:
                ViewModelProvider.Factory defaultViewModelProviderFactory6 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory6, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory6;
            case 18:
                ViewModelStore viewModelStore7 = this.owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore7, "requireActivity().viewModelStore");
                return viewModelStore7;
            case 19:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            // Reached for kind 20 and for every value outside 0 to 19, all of which return the
            // factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory7 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory7, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory7;
        }
    }
}
