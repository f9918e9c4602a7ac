/*
 * Activity base that exposes a lifecycle registry and sends each key event through KeyEventHelper
 * before normal dispatch.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public class BaseActivity2 extends Activity implements HasConnectionInfo, KeyEventHelper.Callback
{
    public SimpleArrayMap<Class<? extends Object>, Object> extras =
            new SimpleArrayMap<Class<? extends Object>, Object>();
    public DefaultRenderer lifecycleRegistry =
            new DefaultRenderer(this);

    @Override
    public Lifecycle getConnectionInfo()
    {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        View decorView = getWindow().getDecorView();
        // The decor view gets the first chance at the event; if it takes it, the activity's own
        // dispatch is skipped.
        if(decorView != null && KeyEventHelper.preDispatchKeyEvent(decorView, event))
        {
            return true;
        }
        else
        {
            // The activity is passed as the callback, so the helper can reach the framework
            // dispatch through dispatchKeyEventBase.
            return KeyEventHelper.dispatchUnhandledKeyEvent(this, decorView, this, event);
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event)
    {
        View decorView = getWindow().getDecorView();
        return (decorView != null && KeyEventHelper.preDispatchKeyEvent(decorView, event)) ? true : super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchKeyEventBase(KeyEvent event)
    {
        // Calls Activity's implementation directly, because calling this.dispatchKeyEvent here
        // would loop back into the helper.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        ThemeUtils.applyWindowTheme(this);
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle)
    {
        // The registry is set to CREATED before the framework saves state.
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(paramBundle);
    }
}
