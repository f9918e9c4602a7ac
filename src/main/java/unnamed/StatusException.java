package unnamed;

/**
 * Carries only an integer code. No message or cause is set, so getMessage returns null.
 */
public final class StatusException extends Exception {
    public final int code;
    public StatusException(int code) {
        this.code = code;
    }
}
