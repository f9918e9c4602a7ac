/*
 * When an ApiTask completes, posts a CleanupTask for this callback to the handler ApiOperations
 * keeps for the owner's operations.
 */
package unnamed;

public final class MainThreadCallback implements ApiTask.CompletionListener {

  public final ApiOperations.ApiCallContext owner;

  public MainThreadCallback(ApiOperations.ApiCallContext apiCallContext) {
    this.owner = apiCallContext;
  }

  @Override
  public final void onComplete() {
    ApiOperations.getHandler(owner.operations).post(new CleanupTask(this));
  }
}
