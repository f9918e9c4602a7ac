/*
 * Static entry points for reporting a throwable to DropBox. reportException forwards to
 * addToDropBox with a fixed flag value. addToDropBox checks that the context and the throwable are
 * non-null and returns false in both outcomes.
 */
package unnamed;

import androidx.core.util.Preconditions;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

public final class CrashReporter {
    public static final String[] ignoredPrefixes = new String[] {
            "android.", "com.android.", "dalvik.", "java.", "javax."
    };

    public static DropBoxManager dropBoxManager = null;
    public static boolean initialized = false;

    public static int dropBoxLimit = -1;

    public static int reportCount = 0;
    public static int skipCount = 0;

    public static boolean reportException(Context context, Throwable exception) {
        return addToDropBox(context, exception, 536870912);
    }

    public static boolean addToDropBox(Context context, Throwable throwable, int flags) {
        boolean isOk;
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(throwable);
            isOk = false;
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
        return isOk;
    }

}
