/*
 * Abstract base for transition back-ends that handle transitions as untyped Objects. Subclasses
 * supply creation, merging, targeting and epicentre operations. The concrete methods here walk
 * view trees and move transition names between views through TransitionNames. Where names must be
 * put back later, the saved lists go to runnables registered on the parent through OneShotPreDraw.
 * The static helpers build duplicate-free target lists and do list and map lookups.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TransitionHelper {
	public abstract void beginDelayedTransition(ViewGroup paramViewGroup, Object paramObject);

	public abstract Object cloneTransition(Object paramObject);

	public abstract Object copyTransition(Object paramObject);

	public abstract Object mergeTransitions(Object paramObject1, Object paramObject2, Object paramObject3);

	public abstract void setEpicenterRect(Object paramObject, Rect paramRect);

	public abstract void setEpicenterView(Object paramObject, View paramView);

	public abstract void excludeTarget(Object paramObject, View paramView);

	/**
	 * Example: a view at screen position (10, 20) with width 100 and height 50 fills the rect as
	 * (10, 20, 110, 70).
	 */
	public void storeBoundsOnScreen(View paramView, Rect paramRect) {
		int[] xy = new int[2];
		paramView.getLocationOnScreen(xy);
		paramRect.set(xy[0], xy[1], xy[0] + paramView.getWidth(), xy[1] + paramView.getHeight());
	}

	public abstract boolean hasTransition(Object paramObject);

	public abstract void removeTarget(Object paramObject, View paramView);

	public abstract void addTargetsToView(Object paramObject, View paramView, ArrayList<View> paramArrayList);

	public abstract void removeTargetsFromView(Object paramObject, View paramView, ArrayList<View> paramArrayList);

	public abstract void setupSharedTransition(Object paramObject1, Object paramObject2, ArrayList<View> paramArrayList1,
			Object paramObject3, ArrayList<View> paramArrayList2, Object paramObject4,
			ArrayList<View> paramArrayList3);

	public abstract void setTargets(Object paramObject, ArrayList<View> paramArrayList);

	public abstract void replaceTargets(Object paramObject, ArrayList<View> paramArrayList1,
			ArrayList<View> paramArrayList2);

	public abstract void exchangeTargets(Object paramObject, ArrayList<View> paramArrayList1,
			ArrayList<View> paramArrayList2);

	/**
	 * Each view's name is saved, then cleared, so index i of the result belongs to views.get(i). A
	 * view without a name contributes null.
	 */
	public ArrayList<String> captureTransitionNames(ArrayList<View> views) {
		ArrayList<String> result = new ArrayList<String>();
		int size = views.size();
		for (int i = 0; i < size; i++) {
			View view = views.get(i);
			result.add(TransitionNames.get(view));
			TransitionNames.set(view, (String) null);
		}
		return result;
	}

	public abstract Object wrapTransitionSet(Object paramObject1, Object paramObject2, Object paramObject3);
	
	/**
	 * The loop runs betas.size() times and indexes alfas with the same i, so alfas must be at
	 * least as long as betas. For each named alfas[i], the name is cleared, mapped through
	 * betaNames, and matched against alfaNames. The first betas[j] whose alfaNames[j] matches
	 * takes the original name. originalNames keeps every alfas name in order, including nulls, for
	 * the runnable registered on parent.
	 */
	public void mapSharedElements(View parent, ArrayList<View> alfas, ArrayList<View> betas,
			ArrayList<String> alfaNames, Map<String, String> betaNames) {
		final int count = betas.size();
		ArrayList<String> originalNames = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			View view = alfas.get(i);
			String name = TransitionNames.get(view);
			originalNames.add(name);
			if (name != null) {
				TransitionNames.set(view, (String) null);
				String mappedName = betaNames.get(name);
				for (int j = 0; j < count; j++) {
					if (mappedName.equals(alfaNames.get(j))) {
						TransitionNames.set(betas.get(j), name);
						break;
					}
				}
			}
		}
		OneShotPreDraw.add(parent, new ViewPairsRunnable(this, count, betas, alfaNames, alfas, originalNames));
	}

	/**
	 * A value of 0 is View.VISIBLE, so a hidden view drops its whole subtree. A transition group
	 * is added as one view; other groups are searched down to their leaf views.
	 */
	public void collectVisibleViews(ArrayList<View> views, View view) {
		if (view.getVisibility() == 0) {
			if (view instanceof ViewGroup) {
				ViewGroup parent = (ViewGroup) view;
				if (TransitionGroupUtils.isTransitionGroup(parent)) {
					views.add(parent);
				} else {
					int count = parent.getChildCount();
					for (int i = 0; i < count; i++) {
						collectVisibleViews(views, parent.getChildAt(i));
					}
				}
			} else {
				views.add(view);
			}
		}
	}

	/**
	 * Both named groups and their named children are added. If two visible views share a name, the
	 * one visited later in the depth-first walk replaces the earlier one in the map.
	 */
	public void collectNamedViews(Map<String, View> namedViewStock, View rootView){
		if (rootView.getVisibility() == View.VISIBLE) {
			String transitionname = TransitionNames.get(rootView);
			if (transitionname != null) {
				namedViewStock.put(transitionname, rootView);
			}
			if (rootView instanceof ViewGroup) {
				ViewGroup asParent = (ViewGroup) rootView;
				int count = asParent.getChildCount();
				for (int i = 0; i < count; i++) {
					collectNamedViews(namedViewStock, asParent.getChildAt(i));
				}
			}
		}
	}

	public void scheduleNameRestore(View parent, ArrayList<View> views, Map<String, String> namedViews) {
		OneShotPreDraw.add(parent, new ViewMapRunnable(this, views, namedViews));
	}

	public void scheduleGroupNameRestore(ViewGroup parent, ArrayList<View> views, Map<String, String> namedViews) {
		OneShotPreDraw.add(parent, new TransitionNameRestorer(this, views, namedViews));
	}

	/**
	 * containsView checks only the entries present before this call, by identity. Each view
	 * appended is then expanded in turn, so the subtree goes in breadth-first. Example: [A] plus
	 * group G with children c1 and c2 becomes [A, G, c1, c2].
	 */
	public static void addTransitionTarget(List<View> views, View view) {
		int index = views.size();
		if (containsView(views, view, index)) {
			return;
		}
		views.add(view);
		for (int i = index; i < views.size(); i++) {
			View child = views.get(i);
			if (child instanceof ViewGroup) {
				ViewGroup asViewGroup = (ViewGroup) child;
				int childCount = asViewGroup.getChildCount();
				for (int childPos = 0; childPos < childCount; childPos++) {
					View childChild = asViewGroup.getChildAt(childPos);
					if (!containsView(views, childChild, index)) {
						views.add(childChild);
					}
				}
			}
		}
	}

	/**
	 * Compares references, not equals, over indices 0 to arrayEnd - 1 only.
	 */
	public static boolean containsView(List<View> list, View view, int arrayEnd) {
		for (int i = 0; i < arrayEnd; i++) {
			if (list.get(i) == view) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNullOrEmpty(List list) {
		return (list == null) || (list.isEmpty());
	}

	/**
	 * Returns the first matching key in the map's iteration order, or null when no value matches.
	 * value must be non-null, since equals is called on it.
	 */
	public static String findKeyByValue(Map<String, String> map, String value) {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (value.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}
}
