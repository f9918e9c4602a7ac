/*
 * Hands one finished Task to each queued listener, removing each listener as it runs. The draining
 * flag, guarded by lock, allows only one draining loop at a time, and other callers return at
 * once.
 */
package unnamed;

import java.util.Queue;

public final class TaskQueue<TResult> {
    public final Object lock = new Object();
    public Queue<TaskListener<TResult>> queue;
    public boolean draining;

    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }

        while (true) {
            final TaskListener<TResult> taskListener;
            synchronized (lock) {
                taskListener = queue.poll();
                if (taskListener == null) {
                    draining = false;
                    return;
                }
            }
            // The call is made outside the lock, so a listener can queue more listeners, which
            // this same loop then picks up.
            taskListener.onComplete(task);
        }
    }
}
