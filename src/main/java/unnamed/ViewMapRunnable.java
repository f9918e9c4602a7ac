/*
 * Runnable that replaces the transition name of each listed view with the name that
 * Fragment.findMappedName gives for it from the name map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class ViewMapRunnable implements Runnable
{
    public final Fragment owner;
    public final Map nameMap;
    public final ArrayList views;

    public ViewMapRunnable(Fragment owner, ArrayList views, Map nameMap)
    {
        super();
        this.owner = owner;
        this.views = views;
        this.nameMap = nameMap;
    }

    @Override
    public void run()
    {
        int size = views.size();
        for (int i = 0; i < size; i++)
        {
            View view = (View) views.get(i);
            String transitionName = ViewCompat.getTransitionNameCompat(view);
            // Views without a transition name are skipped. For the rest, the result of
            // findMappedName is set in place of the old name.
            if (transitionName != null)
            {
                ViewCompat.setTransitionNameCompat(view,
                        Fragment.findMappedName(nameMap, transitionName));
            }
        }
    }
}
