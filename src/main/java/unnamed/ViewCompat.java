package unnamed;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helpers for {@link View} features that depend on the platform version.
 */
public class ViewCompat {
    public static final  AtomicInteger                  nextGeneratedId                = new AtomicInteger(1);
    /**
     * Filled only below API 21 and created lazily. Weak keys let views be collected along with
     * their names.
     */
    public static        WeakHashMap<View, String>      transitionNames;
    public static        WeakHashMap<View, Object>      tagMap                         = null;
    public static        boolean                        paneFlag                       = false;

    /**
     * @deprecated Call {@link View#canScrollVertically(int)} directly.
     * <p>
     * Check if there is more content to scroll through vertically in the
     * specified direction.
     * </p>
     */
    @Deprecated
    public static boolean canScrollVerticallyCompat(View view, int direction) {
        return view.canScrollVertically(direction);
    }

    /**
     * Returns whether this View has content which overlaps; {@code true} below API 16.
     */
    public static boolean hasOverlappingRendering(View view) {
        if (Build.VERSION.SDK_INT >= 16) {
            return view.hasOverlappingRendering();
        }
        return true;
    }

    /**
     * Offers the key event to the unhandled-key listeners below the given view before
     * normal dispatch. Always {@code false} on API 28 and above.
     *
     * @param view The root view
     * @param event event being dispatched.
     * @return true if a listener handled the event.
     */
    public static boolean preDispatchKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        return UnhandledKeyEventManager.forView(view).preDispatch(view, event);
    }

    /**
     * Returns whether this View is currently attached to a window.
     */
    public static boolean isAttachedToWindowCompat(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            return view.isAttachedToWindow();
        }
        // Fallback: a view holds a window token only while it is attached.
        return view.getWindowToken() != null;
    }

    /**
     * Returns the transition name of the view, or {@code null} if none was set.
     * Below API 21 the names stored by {@link #setTransitionNameCompat(View, String)} are used.
     *
     * @param view The View whose name is sought.
     * @see #setTransitionNameCompat(View, String)
     */
    public static String getTransitionNameCompat(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            return view.getTransitionName();
        } else if (transitionNames == null) {
            return null;
        } else {
            return transitionNames.get(view);
        }
    }

    /**
     * Invalidates the {@link View} on the next animation frame where supported.
     */
    public static void postInvalidateCompat(View view) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.postInvalidateOnAnimation();
        } else {
            view.postInvalidate();
        }
    }

    /**
     * Sets the view's transition name. Below API 21 the name is kept in a weak map.
     *
     * @param view           The View whose name is set.
     * @param transitionName the name used to identify the View.
     */
    public static void setTransitionNameCompat(View view, String transitionName) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.setTransitionName(transitionName);
        } else {
            if (transitionNames == null) {
                transitionNames = new WeakHashMap<>();
            }
            transitionNames.put(view, transitionName);
        }
    }

    /**
     * Dispatch a key event that has not been consumed during the
     * normal key dispatch. Always {@code false} on API 28 and above.
     *
     * @return True if a target view was recorded for the key, false otherwise.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        return UnhandledKeyEventManager.forView(view).dispatchKeyEventPost(event);
    }

    /**
     * Interface used to implement fallback handling of KeyEvents.
     */
    public interface OnUnhandledKeyEventListener {
        boolean onUnhandledKeyEvent(View v, KeyEvent event);
    }

    /**
     * Dispatches key events to the unhandled-key listeners registered on views.
     */
    static class UnhandledKeyEventManager {
        // Views that have unhandled-key listeners, weakly referenced.
        public static final ArrayList<WeakReference<View>> sViewsWithListeners
                = new ArrayList<>();
        /**
         * Views with listeners plus all their View ancestors. The map is null until the first
         * rebuild that finds listeners, and it prunes the tree search.
         */
        public WeakHashMap<View, Boolean>         ancestorViews
                = null;
        /**
         * Key code mapped to the view that handled its ACTION_DOWN. The view is held weakly so a
         * detached view can be collected.
         */
        public SparseArray<WeakReference<View>>   keyToViewMap
                = null;
        /**
         * Held weakly so a repeated post-dispatch of the same event object is recognized without
         * keeping the event alive.
         */
        public WeakReference<KeyEvent>            lastDispatchedEvent
                = null;

        public UnhandledKeyEventManager() {
        }

        /* Create a new, and empty SparseArray, or return the existing one */
        public final SparseArray<WeakReference<View>> getKeyTargets() {
            if (keyToViewMap == null) {
                keyToViewMap = new SparseArray<>();
            }
            return keyToViewMap;
        }

        /**
         * Finds which view under inView, if any, handles the KeyEvent. If no view is found,
         * return null.
         *
         * @param inView The tree to search for the View with KeyListener.
         * @param event  The event during dispatch.
         * @return The most-specific View that handled the KeyEvent.
         */
        public final View findTargetForKeyEvent(View inView, KeyEvent event) {
            // Subtrees with no registered listener are skipped. With no map yet, nothing can be a
            // target.
            if (ancestorViews == null || !ancestorViews.containsKey(inView)) {
                return null;
            }

            if (inView instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) inView;
                // Children are tried last to first and before the parent, so the topmost, deepest
                // view with a handling listener wins.
                for (int idx = vg.getChildCount() - 1; idx >= 0; idx--) {
                    View v = findTargetForKeyEvent(vg.getChildAt(idx), event);
                    if (v != null) {
                        return v;
                    }
                }
            }

            return dispatchToListeners(inView, event) ? inView : null;
        }

        /**
         * Returns true if the View has an OnUnhandledKeyEventListener and the listener handles
         * the key event.
         *
         * @param v The View with the listener.
         * @param event The key event from dispatch.
         *
         * @return true if the listener handles the key event, false otherwise.
         */
        public final boolean dispatchToListeners(View v, KeyEvent event) {
            @SuppressWarnings("unchecked")
            ArrayList<OnUnhandledKeyEventListener> listeners =
                    (ArrayList<OnUnhandledKeyEventListener>)
                            v.getTag(NotificationResourceIds.tag_unhandled_key_listeners);
            if (listeners != null) {
                // Listeners are tried from the end of the list backwards; the first one returning
                // true stops the loop.
                for (int idx = listeners.size() - 1; idx >= 0; idx--) {
                    if (listeners.get(idx).onUnhandledKeyEvent(v, event)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Return the UnhandledKeyEventManager associated with a View, creating it if needed.
         *
         * @param v The View
         *
         * @return The UnhandledKeyEventManager associated with the View
         */
        public static UnhandledKeyEventManager forView(View v) {
            // The manager is stored as a tag on the view, so repeated calls with the same view
            // share one instance.
            UnhandledKeyEventManager ret =
                    (UnhandledKeyEventManager) v.getTag(
                            NotificationResourceIds.tag_unhandled_key_event_manager);
            if (ret == null) {
                ret = new UnhandledKeyEventManager();
                v.setTag(NotificationResourceIds.tag_unhandled_key_event_manager, ret);
            }
            return ret;
        }

        /**
         * Allow the View to respond to the key event before the normal dispatch.
         *
         * @param root The root view of the hierarchy containing view.
         * @param event The key event to be dispatched.
         * @return True if the event was handled, false otherwise.
         */
        public boolean preDispatch(View root, KeyEvent event) {
            // The ancestor map is rebuilt only on ACTION_DOWN; other actions search with the map
            // from the last press.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                rebuildAncestorMap();
            }
            View targetView = findTargetForKeyEvent(root, event);
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                // Modifier keys are never recorded as targets, so their post-dispatch finds no
                // target unless an earlier non-modifier press recorded one.
                if (targetView != null && !KeyEvent.isModifierKey(keyCode)) {
                    getKeyTargets().put(keyCode, new WeakReference<>(targetView));
                }
            }
            return targetView != null;
        }

        /**
         * Recomputes ancestorViews from the live listener views. It is cleared first, so with no
         * listeners every later search finds nothing.
         */
        public final void rebuildAncestorMap() {
            if (ancestorViews != null) {
                ancestorViews.clear();
            }

            if (sViewsWithListeners.isEmpty()) {
                return;
            }


            synchronized (sViewsWithListeners) {
                if (ancestorViews == null) {
                    ancestorViews = new WeakHashMap<>();
                }

                // Iterates backwards so removing a cleared reference does not skip the next entry.
                for (int idx = sViewsWithListeners.size() - 1; idx >= 0; idx--) {
                    View v = sViewsWithListeners.get(idx).get();
                    if (v == null) {
                        sViewsWithListeners.remove(idx);
                    } else {
                        ancestorViews.put(v, Boolean.TRUE);
                        // Climbs until the first parent that is not a View, which ends the loop at
                        // the top of the hierarchy.
                        for (ViewParent current = v.getParent();
                             current instanceof View;
                             current = current.getParent()) {
                            ancestorViews.put((View) current, Boolean.TRUE);
                        }
                    }
                }
            }
        }

        /**
         * Allow key events to be dispatched to a listening View after the normal dispatch
         * completes.
         *
         * @return True if a target view was recorded for the key, false otherwise.
         */
        public boolean dispatchKeyEventPost(KeyEvent event) {
            // The same event object seen twice in a row is dispatched only once; the repeat
            // returns false.
            if (lastDispatchedEvent != null && lastDispatchedEvent.get() == event) {
                return false;
            }

            lastDispatchedEvent = new WeakReference<>(event);

            WeakReference<View> targetRef = null;
            SparseArray<WeakReference<View>> targets = getKeyTargets();
            // ACTION_UP takes the recorded target and removes it, ending the press. Other actions
            // leave the mapping in place.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                final int idx = targets.indexOfKey(event.getKeyCode());
                if (idx >= 0) {
                    targetRef = targets.valueAt(idx);
                    targets.removeAt(idx);
                }
            }

            if (targetRef == null) {
                targetRef = targets.get(event.getKeyCode());
            }

            if (targetRef != null) {
                View target = targetRef.get();
                // Returns true even when the target was collected or detached, because a target
                // was recorded for the key.
                if (target != null && isAttachedToWindowCompat(target)) {
                    dispatchToListeners(target, event);
                }
                return true;
            }
            return false;
        }
    }
}
