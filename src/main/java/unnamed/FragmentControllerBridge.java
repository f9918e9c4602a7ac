/*
 * Abstract bridge whose factory passes an object that is both HasConnectionInfo and StateHolder,
 * along with that object's current state, to FragmentControllerBridgeImpl.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class FragmentControllerBridge {
	public static <T extends HasConnectionInfo & StateHolder> FragmentControllerBridge of(final T t) {
		return new FragmentControllerBridgeImpl(t, t.getState());
	}

	@Deprecated
	public abstract void dump(final String p0, final FileDescriptor p1, final PrintWriter p2, final String[] p3);

	public abstract void dispatchStart();
}
