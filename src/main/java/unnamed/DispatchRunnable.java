/*
 * Wraps one PendingTask so it can be run as a Runnable. run passes the task and its TaskDispatcher
 * to TaskDispatcher.dispatch.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final TaskDispatcher owner;
    public final PendingTask request;

    public DispatchRunnable(TaskDispatcher dispatcher, PendingTask pendingTask) {
        owner = dispatcher;
        request = pendingTask;
    }

    @Override
    public final void run() {
        TaskDispatcher.dispatch(owner, request);
    }
}
