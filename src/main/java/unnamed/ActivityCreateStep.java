/*
 * Lifecycle callback that holds an activity and two bundles until its host is ready, then passes
 * them to onInflate of the fragment the owner supplies.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Lifecycle step that passes an activity and two bundles to the delegate's onInflate.
 */
public final class ActivityCreateStep implements LifecycleHost.LifecycleCallback {

  public final LifecycleHost owner;
  public final Activity activity;

  public final Bundle savedState;
  public final Bundle persistentState;

  public ActivityCreateStep(
          LifecycleHost owner, Activity activity, Bundle savedState, Bundle persistentState) {
    this.owner = owner;
    this.activity = activity;
    this.savedState = savedState;
    this.persistentState = persistentState;
  }

  @Override
  public final void onReady(FragmentLifecycle lifecycle) {
    // The lifecycle argument is unused; the fragment is fetched from owner only when onReady runs.
    LifecycleHost.getFragment(owner).onInflate(activity, savedState, persistentState);
  }

  @Override
  public final int getState() {
    return 0;
  }
}
