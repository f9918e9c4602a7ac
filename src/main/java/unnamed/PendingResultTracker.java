/*
 * Tracks outstanding pending results and callbacks, each with a boolean flag, and completes them
 * with a status. cancelPending runs a non-forced release with ApiOperations.a_3, and
 * forceReleasePending runs a forced release with the connection-lost status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker {

    /**
     * Weak keys let an entry vanish once nothing else references it. The synchronized wrappers
     * guard single calls, but iteration needs the explicit locks below.
     */
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<ResultCallback2<?>, Boolean> pendingClients = Collections.synchronizedMap(new WeakHashMap<>());

    public final boolean hasPending() {
        return !pendingResults.isEmpty() || !pendingClients.isEmpty();
    }

    public final void cancelPending() {

        releasePending(false, ApiOperations.a_3);
    }

    public final void forceReleasePending() {

        releasePending(true, PlayServicesConstants.connectionLostStatus);
    }

    public final void releasePending(final boolean forced, final Status status) {

        Map<BasePendingResult<?>, Boolean> resultsCopy;
        Map<ResultCallback2<?>, Boolean> callbacksCopy;
        // Snapshots are taken under each map's lock and then walked unlocked. This way, completing
        // an entry never runs while the lock is held, and it cannot disturb iteration if it
        // changes the maps.
        synchronized (this.pendingResults) {
            resultsCopy = new HashMap(this.pendingResults);
        }
        synchronized (this.pendingClients) {
            callbacksCopy = new HashMap(this.pendingClients);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> pendingResult : resultsCopy.entrySet()) {
            // Without forcing, only entries flagged true are completed. Forcing completes every
            // entry.
            if ((forced || pendingResult.getValue().booleanValue())) {
                ((BasePendingResult) pendingResult.getKey()).b(status);
            }
        }
        for (Map.Entry<ResultCallback2<?>, Boolean> pendingClient : callbacksCopy.entrySet()) {
            if ((forced || pendingClient.getValue().booleanValue())) {
                ((ResultCallback2) pendingClient.getKey()).b(new Zb(status));
            }
        }
    }
}
