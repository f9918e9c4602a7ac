package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PlayServicesUtil {
	/**
	 * Checks whether the given package is installed and marked as stopped.
	 *
	 * @param context     A context used to query the package manager
	 * @param packageName A package to check
	 * @return Whether the package has the stopped flag set
	 */
	public static boolean isGmsSystemPackage(Context context, String packageName) {
		"com.google.android.gms".equals(packageName);
		try {
			// A package that is not installed ends in the catch and gives false. Otherwise only
			// the FLAG_STOPPED bit decides the result.
			ApplicationInfo sysPackage = PackageManagerWrappers.get(context).getApplicationInfo(packageName, 0);
			return (sysPackage.flags & ApplicationInfo.FLAG_STOPPED) != 0;
		} catch (PackageManager.NameNotFoundException noSuchPackage) {
		}
		return false;
	}
}
