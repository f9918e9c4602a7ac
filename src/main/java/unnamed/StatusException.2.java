package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying a {@link Status}.
 */
public class StatusException extends Exception {
    public final Status status;
    public StatusException(Status status) {
        // The message reads "code: message". A null status message gives "code: " with nothing
        // after it.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
