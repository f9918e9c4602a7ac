/*
 * Holds a shared zero-length pending-result array and a Status with code 8 reporting that the Play
 * services connection was lost.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Constants for the Play Services.
 */
public final class PlayServicesConstants {
    public static final BasePendingResult<?>[] emptyPendingResults = new BasePendingResult[0];
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
}
