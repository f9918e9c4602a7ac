/*
 * Keeps one shared tracker and routes service binding through it. getInstance builds the tracker
 * lazily under lock. bindService checks the intent's explicit target package before handing off to
 * Context.bindService. unbindService passes the connection straight to Context.unbindService.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {
    /**
     * volatile, so a thread that sees a non-null value in getInstance's first unlocked check also
     * sees a fully built tracker.
     */
    public static volatile ConnectionTracker instance;
    public static final Object lock;
    public static boolean debugEnabled;
    public final List<String> pendingServices;
    public final List<String> activeServices;
    public final List<String> boundServices;
    public final List<String> unboundServices;

    static {
        lock = new Object();
        debugEnabled = false;
    }

    public ConnectionTracker() {
        // All four lists share one immutable empty list, so any add on them throws
        // UnsupportedOperationException.
        this.pendingServices = Collections.EMPTY_LIST;
        this.activeServices = this.pendingServices;
        this.boundServices = this.activeServices;
        this.unboundServices = this.boundServices;
    }

    public static ConnectionTracker getInstance() {
        // Double-checked locking: once the tracker exists, the unlocked check skips the lock. The
        // second check inside the lock stops two racing threads from each building one.
        if (ConnectionTracker.instance == null) {
            synchronized (lock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        return ConnectionTracker.instance;
    }

    public final boolean bindService(final Context context, final String s, final Intent intent, final ServiceConnection serviceConnection, final int n) {
        final ComponentName component = intent.getComponent();
        // Only intents with an explicit component are checked. When
        // PlayServicesUtil.isGmsSystemPackage reports true for that package, the bind is refused
        // with a warning and false. Implicit intents go straight to the Context.
        if (component != null && PlayServicesUtil.isGmsSystemPackage(context, component.getPackageName())) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }
        return context.bindService(intent, serviceConnection, n);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(final Context context, final ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }
}
