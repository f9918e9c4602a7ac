/*
 * Runnable that assigns transition names to two parallel lists of views, taking each name from the
 * matching name list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class ViewPairsRunnable implements Runnable
{
    public final Fragment owner;
    public final int size;
    public final ArrayList views;
    public final ArrayList names;
    public final ArrayList otherViews;
    public final ArrayList otherNames;

    public ViewPairsRunnable(Fragment fragment, int i, ArrayList arraylist, ArrayList arraylist1, ArrayList arraylist2, ArrayList arraylist3)
    {
        super();
        this.owner = fragment;
        this.size = i;
        this.views = arraylist;
        this.names = arraylist1;
        this.otherViews = arraylist2;
        this.otherNames = arraylist3;
    }

    @Override
    public void run()
    {
        // Only the first size entries are used, and each of the four lists must hold at least that
        // many, or get throws IndexOutOfBoundsException. Position i pairs views[i] with names[i]
        // and otherViews[i] with otherNames[i].
        for(int i = 0; i < size; i++)
        {
            ViewCompat.setTransitionNameCompat((View)views.get(i), (String)names.get(i));
            ViewCompat.setTransitionNameCompat((View)otherViews.get(i), (String)otherNames.get(i));
        }

    }
}
