package unnamed;

/**
 * A task whose result or failure is set directly and then passed to its listeners.
 */
public final class CompletableTask<TResult> extends ResultTask<TResult> {

  /**
   * The task completes only once. The set methods throw when it is already complete, and the try
   * methods return false instead.
   */
  public final TaskQueue<TResult> listeners = new TaskQueue<>();
  public final Object lock = new Object();
  public boolean isComplete;
  public TResult result;
  public Exception exception;

  /**
   * Sets the result of the task.
   */
  public final void setResult(TResult result) {
    // The flag and the value change together under the lock, so two racing setters cannot both
    // succeed.
    synchronized (lock) {
      checkNotComplete();
      isComplete = true;
      this.result = result;
    }
    // Listeners run after the lock is released, so their code never runs while holding it.
    listeners.drain(this);
  }

  /**
   * Attempts to set the result of the task.
   *
   * @return whether the result was set on the Task
   */
  public final boolean trySetResult(TResult result) {
    synchronized (lock) {
      if (isComplete) {
        return false;
      }
      isComplete = true;
      this.result = result;
    }
    listeners.drain(this);
    return true;
  }

  /**
   * Sets the failure of the task.
   */
  public final void setException(Exception exception) {
    // Null is rejected before the lock is taken, which leaves the task unchanged.
    ArgumentChecks.checkNotNull(exception, "Exception must not be null");
    synchronized (lock) {
      checkNotComplete();
      isComplete = true;
      this.exception = exception;
    }
    listeners.drain(this);
  }

  /**
   * Attempts to set the failure of the task.
   *
   * @return whether the exception was set on the Task
   */
  public final boolean trySetException(Exception exception) {
    ArgumentChecks.checkNotNull(exception, "Exception must not be null");
    synchronized (lock) {
      if (isComplete) {
        return false;
      }
      isComplete = true;
      this.exception = exception;
    }
    listeners.drain(this);
    return true;
  }

  public final void checkNotComplete() {
    ArgumentChecks.checkState(!isComplete, "Task is already complete");
  }
}
