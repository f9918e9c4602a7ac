/*
 * Abstract type holding a nested callback that receives a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class PendingStatusResult<R extends StatusHolder> {
    public interface StatusCallback {
        void onStatus(Status status);
    }

}
