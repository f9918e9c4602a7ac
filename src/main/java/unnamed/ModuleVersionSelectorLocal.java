/*
 * Decides between two versions of a named module. The three-argument query is always called with
 * its flag set to true, whatever the first version is.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionSelectorLocal implements DynamiteModule.b {
    public ModuleVersionSelectorLocal() {
    }

    @Override
    public final b_2 a(Context context, String s, a versions) {
        b_2 selection = new b_2();
        selection.a = versions.a(context, s);
        selection.b = versions.a(context, s, true);
        if (selection.a == 0 && selection.b == 0) {
            selection.c = 0;
        } else if (selection.b >= selection.a) {
            selection.c = 1;
        } else {
            selection.c = -1;
        }
        return selection;
    }
}
