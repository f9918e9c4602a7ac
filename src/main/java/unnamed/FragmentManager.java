/*
 * Abstract contract for managing fragments: lookup by id, listing, dumping, removing back-stack
 * entries, checking whether state is saved and running pending transactions. It nests an empty
 * marker interface, a back-stack change listener, and an abstract callback class with one method
 * per fragment lifecycle step.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentManager {

	/**
	 * Has no methods; implementing it only tags a type.
	 */
	public static interface Marker {

	}

	public static interface OnBackStackChangedListener {

		public void onBackStackChanged();
	}

	/**
	 * None of the callbacks has a default body, so a subclass must implement all of them. Each
	 * receives the reporting manager and the fragment. The creation, activity-creation,
	 * view-creation and save-state callbacks also receive a Bundle, and the attach callbacks
	 * receive a Context.
	 */
	public static abstract class LifecycleCallbacks {

		public abstract void onFragmentActivityCreated(FragmentManager fragmentManager,
				Fragment fragment, Bundle bundle);

		public abstract void onFragmentAttached(FragmentManager fragmentManager,
				Fragment fragment, Context context1);

		public abstract void onFragmentCreated(FragmentManager fragmentManager,
				Fragment fragment, Bundle bundle);

		public abstract void onFragmentDestroyed(FragmentManager fragmentManager,
				Fragment fragment);

		public abstract void onFragmentDetached(FragmentManager fragmentManager,
				Fragment fragment);

		public abstract void onFragmentPaused(FragmentManager fragmentManager,
				Fragment fragment);

		public abstract void onFragmentPreAttached(FragmentManager fragmentManager,
				Fragment fragment, Context context1);

		public abstract void onFragmentPreCreated(FragmentManager fragmentManager,
				Fragment fragment, Bundle bundle);

		public abstract void onFragmentResumed(FragmentManager fragmentManager,
				Fragment fragment);

		public abstract void onFragmentSaveInstanceState(FragmentManager fragmentManager,
				Fragment fragment, Bundle bundle);

		public abstract void onFragmentStarted(FragmentManager fragmentManager,
				Fragment fragment);

		public abstract void onFragmentStopped(FragmentManager fragmentManager,
				Fragment fragment);

		public abstract void onFragmentViewCreated(FragmentManager fragmentManager,
				Fragment fragment, View view, Bundle bundle);

		public abstract void onFragmentViewDestroyed(FragmentManager fragmentManager,
				Fragment fragment);
	}

	public abstract Fragment findFragmentById(int id);

	public abstract void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args);

	public abstract RequestBuilder getFragmentFactory();

	public abstract List<Fragment> getFragments();

	/**
	 * Takes a back-stack index and flags; what the flags mean is left to implementations.
	 */
	public abstract void removeBackStack(final int index, final int flags);

	public abstract boolean isStateSaved();

	public abstract boolean executePendingTransactions();
}
