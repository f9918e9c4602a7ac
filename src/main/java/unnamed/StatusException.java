package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Carries an integer code, or a {@link Status}. The int constructor sets no message or cause, so
 * getMessage returns null.
 */
public final class StatusException extends Exception {
    public final int code;
    public final Status status;
    public StatusException(int code) {
        this.code = code;
        this.status = null;
    }
    public StatusException(Status status) {
        // The message reads "code: message". A null status message gives "code: " with nothing
        // after it.
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.code = status.getStatusCode();
        this.status = status;
    }
}
