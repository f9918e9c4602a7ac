package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands every command to the shared TaskScheduler instance instead of running it on the calling
 * thread.
 */
public final class ExecutorAdapter implements Executor {

    @Override
    public void execute(Runnable command) {
        TaskScheduler.getInstance().submit(command);
    }
}
