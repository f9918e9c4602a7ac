/*
 * Process-wide binder front end. getInstance lazily creates one ConnectionManager under a static
 * lock and returns it to every caller. Subclasses implement binding and unbinding per
 * ConnectionKey. The key's value equality decides which bind and unbind requests refer to the same
 * connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public abstract class ServiceConnectionManager {
	public static ServiceConnectionManager instance;
	public static final Object lock;

	/**
	 * The lock makes concurrent first calls create a single instance. The application context
	 * keeps the instance from holding on to the caller's Activity.
	 */
	public static ServiceConnectionManager getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				instance = new ConnectionManager(context.getApplicationContext());
			}
		}
		return instance;
	}

	public abstract boolean bindKey(ConnectionKey connectionkey,
									ServiceConnection serviceconnection, String str);

	public abstract void unbindKey(ConnectionKey connectionkey,
								ServiceConnection serviceconnection, String str);

	public final void bindByName(String string, String string2, int flags,
								ServiceConnection serviceconnection, String str) {
		unbindKey(new ConnectionKey(string, string2, flags), serviceconnection, str);
	}

	static {
		lock = new Object();
	}

	/**
	 * Identifies one connection by action, package, component and flags. The constructor always
	 * leaves component null and requires non-empty action and package through Preconditions2.
	 */
	protected static final class ConnectionKey {
		public final ComponentName component;
		public final String action;
		public final String packageName;
		public final int flags;
		public ConnectionKey(String string, String string2, int i) {
			Preconditions2.checkNotEmpty(string);
			action = string;
			Preconditions2.checkNotEmpty(string2);
			packageName = string2;
			component = null;
			flags = i;
		}
		public final ComponentName getComponent() {
			return component;
		}
		public final String getPackageName() {
			return packageName;
		}
		public final int getFlags() {
			return flags;
		}
		/**
		 * Two keys are equal only when all four fields match. hashCode hashes the same four
		 * values, so equal keys land in the same hash bucket.
		 */
		@Override
		public final boolean equals(Object that) {
			if (this == that) {
				return true;
			}
			if (!(that instanceof ConnectionKey)) {
				return false;
			}
			ConnectionKey other = (ConnectionKey) that;
			return (ObjectHelper.equal(action, other.action))
					&& (ObjectHelper.equal(packageName, other.packageName))
					&& (ObjectHelper.equal(component, other.component))
					&& (flags == other.flags);
		}
		@Override
		public final int hashCode() {
			return ObjectHelper.hash(new Object[] { action, packageName, component, flags });
		}
		@Override
		public final String toString() {
			String str = action;
			return str == null ? component.flattenToString() : str;
		}
		/**
		 * A key with an action yields an implicit intent limited to packageName. Otherwise the
		 * intent targets the component directly.
		 */
		public final Intent toIntent(Context context) {
			String s = action;
			return s != null ? new Intent(s).setPackage(packageName) : new Intent().setComponent(component);
		}
	}
}
