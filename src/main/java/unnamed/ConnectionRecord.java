/*
 * Tracks one bind request to a service and passes its connection events to a set of
 * ServiceConnection listeners. The owning manager supplies the context, connection tracker,
 * handler, lock and bind timeout. bind sets state 3 and, if binding succeeds, posts message 1
 * keyed by the request after the timeout; onServiceConnected, onServiceDisconnected and unbind
 * each remove that message. State becomes 1 after a connection, and 2 at construction, after a
 * failed bind, after unbind and after a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ConnectionRecord implements ServiceConnection {
    public IBinder binder;
    public final ServiceConnectionSupervisor.Request request;
    public final ConnectionManager owner;
    public ComponentName componentName;

    public int state;
    public final Set<ServiceConnection> listeners;
    public boolean bound;

    public ConnectionRecord(ConnectionManager owner, ServiceConnectionSupervisor.Request request) {
        this.owner = owner;
        this.request = request;
        this.listeners = new HashSet<>();
        this.state = 2;
    }

    public final void bind(String launchMode) {
        this.state = 3;
        // This record is passed as the ServiceConnection, so the system's callbacks arrive in
        // onServiceConnected and onServiceDisconnected below.
        this.bound = ConnectionManager.getConnectionTracker(this.owner).bindService(ConnectionManager.getContext(this.owner), launchMode, this.request.toIntent(ConnectionManager.getContext(this.owner)), this, this.request.getBindFlags());
        if (this.bound) {
            // Message 1 carries the request as its object, so removeMessages(1, request) cancels
            // only this record's timeout.
            Message m = ConnectionManager.getHandler(this.owner).obtainMessage(1, this.request);
            ConnectionManager.getHandler(this.owner).sendMessageDelayed(m, ConnectionManager.getBindTimeout(this.owner));
            return;
        }

        // After a failed bind the state returns to 2 and unbindService is still called; an
        // IllegalArgumentException from it is swallowed, so bind itself does not throw.
        this.state = 2;
        try {
            ConnectionManager.getConnectionTracker(this.owner).unbindService(ConnectionManager.getContext(this.owner), this);
        } catch (IllegalArgumentException e) {
            // never mind
        }
    }

    public final void unbind(String launchMode) {
        // Cancels the pending timeout first, so no timeout message for this request stays queued
        // after unbinding.
        ConnectionManager.getHandler(this.owner).removeMessages(1, this.request);
        ConnectionManager.getConnectionTracker(this.owner).unbindService(ConnectionManager.getContext(this.owner), this);
        this.bound = false;
        this.state = 2;
    }

    public final int getState() {
        return this.state;
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        // The listener set is a plain HashSet, so additions and removals must happen under this
        // same lock to avoid a concurrent modification during this loop.
        synchronized (ConnectionManager.getLock(this.owner)) {
            ConnectionManager.getHandler(this.owner).removeMessages(1, this.request);
            this.binder = binder;
            this.componentName = componentName;
            for (ServiceConnection connection : this.listeners) {
                connection.onServiceConnected(componentName, binder);
            }
            // State becomes 1 only after every listener has been notified, so listeners still see
            // the previous state during their callbacks.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ConnectionManager.getLock(this.owner)) {
            ConnectionManager.getHandler(this.owner).removeMessages(1, this.request);
            this.binder = null;
            this.componentName = componentName;

            for (ServiceConnection connection : this.listeners) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final void removeListener(ServiceConnection connection, String tag) {
        // Only the set changes; the results of these two getters are discarded.
        ConnectionManager.getConnectionTracker(this.owner);
        ConnectionManager.getContext(this.owner);
        this.listeners.remove(connection);
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final void addListener(ServiceConnection connection, String tag) {
        ConnectionManager.getConnectionTracker(this.owner);
        ConnectionManager.getContext(this.owner);
        // The intent built here is discarded; adding a connection that is already present leaves
        // the HashSet unchanged.
        this.request.toIntent(ConnectionManager.getContext(this.owner));
        this.listeners.add(connection);
    }

    public final boolean hasListener(ServiceConnection connection) {
        return this.listeners.contains(connection);
    }

    public final IBinder getBinder() {
        return this.binder;
    }
}
