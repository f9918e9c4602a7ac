/*
 * Decides between two versions of a named module. The first comes from versions.a(context, s), and
 * the second from the three-argument call with the flag set only when the first is zero.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleVersionSelectorAlt implements DynamiteModule.b {
    public ModuleVersionSelectorAlt() {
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
        } else if (selection.b >= selection.a) {
            selection.c = 1;
        } else {
            selection.c = -1;
        }
        return selection;
    }
}
