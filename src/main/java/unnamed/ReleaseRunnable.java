/*
 * Wraps the static ApiCallContext.release call for one stored context so it can run later as a
 * Runnable.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final ApiOperations.ApiCallContext target;

    public ReleaseRunnable(ApiOperations.ApiCallContext apiCallContext) {
        this.target = apiCallContext;
    }

    @Override
    public final void run() {
        ApiOperations.ApiCallContext.release(this.target);
    }
}
