/*
 * Abstract hooks for matching transition names to views: one fills a name-to-view map, and the
 * other two work on lists of names and views.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class SharedElementMapper {
    public abstract void mapNamedViews(List<String> names, Map<String, View> map);

    public abstract void mapTransitionViews(List<String> names, List<View> elements, List<View> results);

    public abstract void restoreTransitionViews(List<String> names, List<View> views, List<View> ignoredViews);
}
