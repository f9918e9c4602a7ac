/*
 * Forwards each member to ResourceCompatBase. defaultFlags is copied once in the static
 * initializer, and the three methods pass their arguments straight through and return the base
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceCompat extends ResourceCompatBase {
    @Deprecated
    public static final int defaultFlags;

    static {
        defaultFlags = ResourceCompatBase.defaultFlags;
    }

    @Deprecated
    public static int getColor(Context context, int id) {
        return ResourceCompatBase.getColor(context, id);
    }

    public static Resources getResources(Context context) {
        return ResourceCompatBase.getResources(context);
    }

    public static Context getAppContext(Context context) {
        return ResourceCompatBase.getAppContext(context);
    }
}
