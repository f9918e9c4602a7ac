package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Subclasses supply views by id and readiness. createFragment is a default they may override.
 */
public abstract class ViewProvider {
	public abstract View getView(int id);

	public abstract boolean isReady();

	public ta createFragment(Context context, String name, Bundle bundle) {
		return ta.a(context, name, bundle);
	}
}
