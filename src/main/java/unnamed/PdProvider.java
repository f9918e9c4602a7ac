/*
 * Holds one lazily built ContextCache behind a static instance, and builds it from the application
 * context whenever the given context returns one.
 */
package unnamed;

import android.content.Context;

public class PdProvider {

    public ContextCache pdInstance = null;
    public static PdProvider instance = new PdProvider();

    public static ContextCache obtain(Context context) {
        return instance.getOrCreate(context);
    }

    /**
     * Synchronized, so concurrent first calls build only one cache; any context passed after that
     * is ignored.
     */
    public final synchronized ContextCache getOrCreate(Context context) {
        if (pdInstance == null) {
            Context temp = context;
            if (context.getApplicationContext() != null) {
                temp = context.getApplicationContext();
            }
            final Context finalContext = temp;
            this.pdInstance = new ContextCache(finalContext);
        }
        return pdInstance;
    }

}
