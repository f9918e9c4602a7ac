/*
 * Runnable that, when run, disconnects the client held by its owner's call context.
 */
package unnamed;

public final class CleanupTask implements Runnable {
    public final ConnectionCleanup owner;

    public CleanupTask(ConnectionCleanup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApiOperations.ApiCallContext.getClient(owner.callContext).disconnect();
    }
}
