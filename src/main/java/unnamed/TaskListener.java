/*
 * Callback for a finished Task. TaskQueue.drain hands the same task to each queued listener.
 */
package unnamed;

public interface TaskListener<TResult> {
  void onComplete(Task<TResult> task);
}
