/*
 * Abstract fragment host tied to an activity. It keeps the activity, context, handler and window
 * animation value, and creates its own FragmentLogging instance at construction. Subclasses supply
 * layout inflation, dumping, window animation queries, fragment attach notification, options menu
 * invalidation and the decision whether to save fragment state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class HostCallbacks<E> extends ViewProvider {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final FragmentLogging fragmentManager;
    public final int windowAnimations;

    /**
     * The host serves as both activity and context, together with its handler, and the window
     * animation value is 0.
     */
    public HostCallbacks(final HostActivity host) {
        this(host, host, host.handler, 0);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public Context getContext() {
        return this.context;
    }

    public FragmentLogging getFragmentManagerImpl() {
        return this.fragmentManager;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public abstract void dump(final String p0, final FileDescriptor p1, final PrintWriter p2, final String[] p3);

    public abstract LayoutInflater onGetLayoutInflater();

    public abstract int getWindowAnimations();

    public abstract boolean hasWindowAnimations();

    public abstract void onAttachFragment(final Fragment p0);

    public abstract void onSupportInvalidateOptionsMenu();

    public abstract boolean onShouldSaveFragmentState(final Fragment p0);

    /**
     * context and handler are checked with Preconditions.requireNonNull; activity is stored
     * without a check.
     */
    public HostCallbacks(final Activity activity, final Context context, final Handler handler, final int windowAnimations) {
        this.fragmentManager = new FragmentLogging();
        this.activity = activity;
        Preconditions.requireNonNull(context, "context == null");
        this.context = context;
        Preconditions.requireNonNull(handler, "handler == null");
        this.handler = handler;
        this.windowAnimations = windowAnimations;
    }
}
