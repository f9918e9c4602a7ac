/*
 * When run, this Runnable makes its FragmentLogging host execute its pending actions, so those
 * actions can be posted for later.
 */
package unnamed;

public class DeferredRunnable implements Runnable
{
    public final FragmentLogging host;


    public DeferredRunnable(FragmentLogging host)
    {
        this.host = host;
    }


    @Override
    public void run()
    {
        host.runPendingActions();
    }
}
