/*
 * Wraps a HostCallbacks object and forwards each lifecycle, state, view and menu call to the
 * FragmentManager in its fragmentManager field, returning that manager's result unchanged. It
 * keeps no state beyond the host, so any order of calls the code needs is the manager's.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class FragmentController {

    /**
     * Returns a {@link FragmentController}.
     */
    public static FragmentController createController(HostCallbacks<?> callbacks) {
        return new FragmentController(callbacks);
    }

    /**
     * Set once at construction and read by every method; a null host makes the first call throw.
     */
    public final HostCallbacks<?> host;
    public FragmentController(HostCallbacks<?> callbacks) {
        host = callbacks;
    }

    public FragmentManager getFragmentManager() {
        // Goes through the host's getFragmentManagerImpl() instead of reading the fragmentManager
        // field directly like the other methods.
        return host.getFragmentManagerImpl();
    }

    public TreeNode getLoaderManager() {
        // Returns whatever retainNonConfig() yields, which is the same TreeNode type that
        // restoreAllState accepts as its second argument.
        return host.fragmentManager.retainNonConfig();
    }

    public View createFragmentView(View parent, String name, Context context, AttributeSet attrs) {
        return host.fragmentManager.onCreateView(parent, name, context, attrs);
    }

    public void attachHost(Fragment parent) {
        // The host is passed twice, in two argument roles of attachController, together with the
        // given parent fragment.
        host.fragmentManager.attachController(host, host, parent);
    }

    public boolean execPendingActions() {
        return host.fragmentManager.execPendingActions();
    }

    public void dispatchResume() {
        host.fragmentManager.dispatchResume();
    }

    public void dispatchPause() {
        host.fragmentManager.dispatchPause();
    }

    public void dispatchStop() {
        host.fragmentManager.dispatchStop();
    }

    public Parcelable saveAllState() {
        // Returns the manager's state as a Parcelable; restoreAllState takes a Parcelable plus the
        // TreeNode type that getLoaderManager returns.
        return host.fragmentManager.saveAllState();
    }

    public void dispatchReallyStop() {
         host.fragmentManager.dispatchReallyStop();
    }

    public void dispatchDestroyView() {
        host.fragmentManager.dispatchDestroyView();
    }

    public void restoreAllState(Parcelable state, TreeNode non) {
        host.fragmentManager.restoreAllState(state, non);
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        host.fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
        host.fragmentManager.dispatchMultiWindowModeChanged(isInMultiWindowMode);
    }

    public Fragment findFragment(String key) {
        return host.fragmentManager.findFragment(key);
    }

    public void dispatchCreate() {
        host.fragmentManager.dispatchCreate();
    }

    public void dispatchActivityCreated() {
        host.fragmentManager.dispatchActivityCreated();
    }

    public void dispatchStart() {
        host.fragmentManager.dispatchStart();
    }

    public void dispatchDestroy() {
        host.fragmentManager.dispatchDestroy();
    }

    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        host.fragmentManager.dispatchPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Each menu dispatcher hands back the manager's boolean as is, so the caller sees exactly
        // what the manager reports.
        return host.fragmentManager.dispatchCreateOptionsMenu(menu, inflater);
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return host.fragmentManager.dispatchPrepareOptionsMenu(menu);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchOptionsItemSelected(item);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return host.fragmentManager.dispatchContextItemSelected(item);
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        host.fragmentManager.dispatchOptionsMenuClosed(menu);
    }
}
