/*
 * Wc task whose a() method launches the stored intent for a result on the stored activity, using
 * the stored request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityTask extends Wc {

    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityTask(Intent intent, Activity activity, int i) {
        this.intent = intent;
        this.activity = activity;
        requestCode = i;
    }

    @Override
    public final void a() {
        // A null intent makes the task do nothing.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
