/*
 * Implements Tc.b by passing each ApiResult it receives to the onResult method of its
 * ResultCallback3 delegate.
 */
package unnamed;

public final class OnConnectionFailedForwarder implements Tc.b {

    public final ResultCallback3 delegate;

    public OnConnectionFailedForwarder(final ResultCallback3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(final ApiResult apiResult) {
        delegate.onResult(apiResult);
    }
}
