/*
 * Lets a ViewProvider work through a ta fragment. It finds views by id inside the fragment's K
 * view, reports whether K exists, and hands instantiation requests to the fragment's u object.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class FragmentHostCallbacks extends ViewProvider {
	public final ta fragment;

	public FragmentHostCallbacks(ta fragment) {
		this.fragment = fragment;
	}

	@Override
	public View a(int i) {
		if (this.fragment.K != null) {
			return this.fragment.K.findViewById(i);
		}
		// Looking up a view before K is set fails at once instead of returning null.
		throw new IllegalStateException("Fragment does not have a view");
	}

	@Override
	public boolean a() {
		return this.fragment.K != null;
	}

	@Override
	public ta a(Context context, String str, Bundle bundle) {
		return this.fragment.u.a(context, str, bundle);
	}
}
