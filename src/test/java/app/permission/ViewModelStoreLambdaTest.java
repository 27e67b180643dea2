/*
 * Checks, under Robolectric, what a ViewModelStoreLambda of each kind gives for a fragment hosted
 * in a real FragmentActivity. The result is the activity's ViewModelStore, creation extras owned
 * by the activity, or the activity's default factory.
 */
package app.permission;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelStoreLambdaTest {
    @Test
    public void eachKindReturnsTheHostActivitysValue() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so the lambdas below reach the host
        // activity without running the looper.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // Remainder 0 the store, 1 the creation extras, 2 the factory up to kind 19; the factory beyond
        for (int kind = -1; kind <= 21; kind++) {
            Object value = new ViewModelStoreLambda(kind, fragment).invoke();
            // The range check matters at the top end. Kind 21 has remainder 0 but is past 19, so
            // it must give the factory, and kind -1 falls to the factory branch too.
            if (kind >= 0 && kind <= 19 && kind % 3 == 0) {
                assertSame(activity.getViewModelStore(), value);
            } else if (kind >= 0 && kind <= 19 && kind % 3 == 1) {
                // Extras are made anew on each call: the activity, not the fragment, is their owner
                assertSame(activity, ((CreationExtras) value).get(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY));
            } else {
                assertSame(activity.getDefaultViewModelProviderFactory(), value);
            }
        }
    }
}
