/*
 * Abstract source of views looked up by id, with a readiness check; createFragment builds a
 * fragment by class name through Fragment.instantiate with the given arguments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class ViewProvider {
	public abstract View getView(int id);

	public abstract boolean isReady();

	public Fragment createFragment(Context context, String name, Bundle bundle) {
		return Fragment.instantiate(context, name, bundle);
	}
}
