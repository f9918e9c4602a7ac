/*
 * Decides between two versions of a named module. The first version comes from versions.a(context,
 * s). The second comes from the three-argument call, whose flag is true only when the first
 * version is zero.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionSelector implements DynamiteModule.b {
    public ModuleVersionSelector() {
    }

    @Override
    public final b_2 a(Context context, String s, a versions) {
        b_2 selection = new b_2();
        selection.a = versions.a(context, s);
        if (selection.a != 0) {
            selection.b = versions.a(context, s, false);
        } else {
            selection.b = versions.a(context, s, true);
        }
        if (selection.a == 0 && selection.b == 0) {
            selection.c = 0;
        } else if (selection.a >= selection.b) {
            selection.c = -1;
        } else {
            selection.c = 1;
        }
        return selection;
    }
}
