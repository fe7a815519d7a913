/*
 * Implements the BaseTransitionImpl operations on framework android.transition objects, taking
 * each transition as an Object and casting it to Transition or TransitionSet. Target handling
 * walks TransitionSet trees recursively and changes only leaf transitions that have no id, name or
 * type filters. Merge methods combine up to three transitions into TransitionSets. The listener
 * methods attach HideViewsListener, RemoveTargetsListener or TransitionEndListener instances.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TransitionImpl extends BaseTransitionImpl {

    /**
     * True when the transition restricts its targets by any id, name or type list; null or empty
     * lists all count as no filter.
     */
    public static boolean hasTargetFilters(Transition transition) {
        return (BaseTransitionImpl.isNullOrEmpty(transition.getTargetIds()) && BaseTransitionImpl.isNullOrEmpty(transition.getTargetNames()) && BaseTransitionImpl.isNullOrEmpty(transition.getTargetTypes())) ? false : true;
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addTarget(View view, Object obj) {
        ((Transition) obj).addTarget(view);
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addTargets(Object obj, ArrayList arrayList) {
        int i = 0;
        // A null transition adds nothing, and a set passes the same views on to each of its
        // children.
        if (obj == null) {
            return;
        }
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            while (i < transitionCount) {
                addTargets(transitionSet.getTransitionAt(i), arrayList);
                i++;
            }
            return;
        }
        // Only transitions without explicit targets or filters receive the views.
        if (hasTargetFilters(transition) || !BaseTransitionImpl.isNullOrEmpty(transition.getTargets())) {
            return;
        }
        // For example, in a set holding an untargeted Fade and a ChangeBounds targeted at one
        // view, only the Fade receives the listed views.
        int size = arrayList.size();
        while (i < size) {
            transition.addTarget((View) arrayList.get(i));
            i++;
        }
    }

    @Override // unnamed.BaseTransitionImpl
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionManager.beginDelayedTransition(viewGroup, (Transition) obj);
    }

    @Override // unnamed.BaseTransitionImpl
    public final boolean isTransition(Object obj) {
        return obj instanceof Transition;
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object cloneTransition(Object obj) {
        if (obj != null) {
            return ((Transition) obj).clone();
        }
        return null;
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object mergeTransitions(Object obj, Object obj2, Object obj3) {
        Transition transition = (Transition) obj;
        Transition transition2 = (Transition) obj2;
        Transition transition3 = (Transition) obj3;
        // With both the first and second transitions present, they play one after the other in
        // that order (ordering 1 is sequential). With only one present, that one is used alone,
        // and with both null the result is null.
        boolean z = transition != null && transition2 != null;
        if (z) {
            TransitionSet ordering = new TransitionSet().addTransition(transition).addTransition(transition2).setOrdering(1);
            transition = ordering;
        } else {
            if (transition == null) {
                if (transition2 != null) {
                    transition = transition2;
                } else {
                    transition = null;
                }
            }
        }
        // A third transition is combined with that result in a new set with the default together
        // ordering, so the two run alongside; without a third transition the earlier result is
        // returned as it is.
        if (transition3 != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(transition3);
            return transitionSet;
        }
        return transition;
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object mergeTogether(Object obj, Object obj2) {
        // Builds a together-ordered set from both transitions; the first may be null and is then
        // skipped.
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        transitionSet.addTransition((Transition) obj2);
        return transitionSet;
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addTransitionListener(Object obj, View view, ArrayList arrayList) {
        ((Transition) obj).addListener(new HideViewsListener(view, arrayList));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addTransitionListenerWithTargets(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((Transition) obj).addListener(new RemoveTargetsListener(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void setEpicenterFromView(View view, Object obj) {
        // A null view leaves the epicenter callback unchanged; otherwise the view's on-screen
        // bounds are given to a RectEpicenterCallback set on the transition.
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect rect = new Rect();
            BaseTransitionImpl.getBoundsOnScreen(rect, view);
            transition.setEpicenterCallback(new RectEpicenterCallback(rect, 0));
            return;
        }
    }

    @Override // unnamed.BaseTransitionImpl
    public final void setEpicenterRect(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new RectEpicenterCallback(rect, 1));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void addCallback(Object obj, TransitionEndCallback endCallback) {
        ((Transition) obj).addListener(new TransitionEndListener(endCallback));
    }

    @Override // unnamed.BaseTransitionImpl
    public final void replaceTargets(Object obj, View view, ArrayList arrayList) {
        // The set's own target list is rebuilt: it is cleared, filled with the views captured from
        // each entry of arrayList, and then given view.
        TransitionSet transitionSet = (TransitionSet) obj;
        List<View> targets = transitionSet.getTargets();
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            BaseTransitionImpl.captureTransitioningViews((View) arrayList.get(i), targets);
        }
        targets.add(view);
        // view is also appended to the caller's arrayList, which then goes to addTargets, so
        // untargeted child transitions receive it along with the other listed views.
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override // unnamed.BaseTransitionImpl
    public final void setTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        // A null set is ignored; otherwise the set's targets become exactly arrayList2, and its
        // children are switched from arrayList to arrayList2.
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(arrayList2);
            replaceTargetsRecursive(transitionSet, arrayList, arrayList2);
        }
    }

    @Override // unnamed.BaseTransitionImpl
    public final Object wrapInSet(Object obj) {
        // null stays null; otherwise the transition becomes the only child of a new set.
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    /**
     * Walks a transition tree and, in each leaf without filters, replaces the old views in
     * arrayList with the new views in arrayList2.
     */
    public final void replaceTargetsRecursive(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        int i = 0;
        Transition transition = (Transition) obj;
        boolean z = transition instanceof TransitionSet;
        if (z) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int transitionCount = transitionSet.getTransitionCount();
            while (i < transitionCount) {
                replaceTargetsRecursive(transitionSet.getTransitionAt(i), arrayList, arrayList2);
                i++;
            }
            return;
        }
        // Leaves with filters are skipped, as in addTargets.
        if (hasTargetFilters(transition)) {
            return;
        }
        // Swap the old targets for the new ones only when the target list matches exactly.
        List<View> targets = transition.getTargets();
        // For example, a leaf targeting A and B, with arrayList [B, A] and arrayList2 [C], ends up
        // targeting only C, while a leaf targeting A alone is left unchanged. A null arrayList2
        // only removes targets.
        if (targets != null && targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
            int size = arrayList2 == null ? 0 : arrayList2.size();
            while (i < size) {
                transition.addTarget((View) arrayList2.get(i));
                i++;
            }
            for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                transition.removeTarget((View) arrayList.get(size2));
            }
        }
    }
}
