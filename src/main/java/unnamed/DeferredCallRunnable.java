/*
 * Runnable that calls c() on the ta object it holds each time it runs.
 */
package unnamed;

public class DeferredCallRunnable implements Runnable {

	public final ta owner;

	public DeferredCallRunnable(final ta fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		owner.c();
	}

}
