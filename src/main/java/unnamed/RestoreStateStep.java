package unnamed;

import android.os.Bundle;

/**
 * Lifecycle step that passes the saved state bundle to the delegate.
 */
public final class RestoreStateStep implements LifecycleHost.LifecycleCallback {
  public final LifecycleHost owner;
  public final Bundle savedState;

  public RestoreStateStep(LifecycleHost owner, Bundle savedState) {
    this.owner = owner;
    this.savedState = savedState;
  }

  @Override
  public final void onReady(FragmentLifecycle lifecycle) {
    LifecycleHost.getFragment(owner).onCreate(savedState);
  }

  @Override
  public final int getState() {
    // State code 1, one above ActivityCreateStep's 0.
    return 1;
  }
}
