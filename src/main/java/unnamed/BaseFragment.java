/*
 * Base fragment that records its host activity, its started or stopped state and whether its view
 * exists, and hooks a back callback into the activity's back dispatcher in onCreate. It also
 * offers null-safe visibility setters and helpers that add fragments to a container and later
 * remove them. replaceFragment adds (it does not replace) with an optional animation, and uses the
 * fragment's class name as both tag and back-stack name. removeFragment relies on that name to pop
 * the entry, and the stopped flag decides whether a commit may lose state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.music.photo.videos.videomaker.R;

import java.util.Iterator;

public abstract class BaseFragment extends Fragment {
    //Constant
    public static final int FRAGMENT_FADE_ANIMATION = 1, FRAGMENT_SLIDE_ANIMATION = 2,
            FRAGMENT_BOTTOM_ANIMATION = 5;

    //Variable
    public AudioCutter holder;
    public boolean stopped = false;
    public boolean viewCreated = false;

    //Object Declaration
    public FragmentActivity attachedHost = null;
    /**
     * Registered in onCreate with this fragment as lifecycle owner, so the dispatcher enables it
     * only while the fragment is started and drops it when the fragment is destroyed.
     */
    public final IndexedPayload backCallback = new IndexedPayload(1, this, true);

    @Override
    public final Context getContext() {
        // Prefers the activity stored in onAttach and falls back to the framework context only
        // before attachment.
        return attachedHost != null ? attachedHost : super.getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host; any other context throws ClassCastException
        // here.
        attachedHost = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Together with onStop, keeps stopped current for replaceFragment's choice of commit.
        stopped = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After onStop the state may already be saved, and a plain commit() would then throw
        // IllegalStateException.
        stopped = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Indicate that onViewCreated() has been called
        this.viewCreated = true;
    }

    //Activity Fragment Methods
    public final AudioCutter getHolder() {
        // Created once on first use and reused afterwards.
        if (holder == null) {
            holder = new AudioCutter(11);
        }
        return holder;
    }

    public void goBack() {
        if (getActivity() != null) {
            // Goes through the activity's back dispatcher, so an enabled callback such as
            // backCallback is given the event first.
            getActivity().onBackPressed();
        }
    }

    /**
     * These setters do nothing for a null view and skip setVisibility when the view is already in
     * the target state.
     */
    public static void setGone(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setInvisible(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setVisible(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void replaceChildFragment(BaseFragment fragment, int frameID, int animationType) {
        FragmentManager manager = getChildFragmentManager();
        replaceFragment(fragment, manager, frameID, animationType);
    }

    public final void replaceActivityFragment(BaseFragment fragment, int frameID, int animationType) {
        if (getActivity() != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            replaceFragment(fragment, manager, frameID, animationType);
        }
    }

    /**
     * Remover
     */

    public static void removeFragment(FragmentManager manager, Fragment fragment) {
        try {
            // Pops only a visible fragment, by its class name with POP_BACK_STACK_INCLUSIVE, which
            // removes the matching entry and everything above it; this matches because
            // replaceFragment names entries by class.
            if (fragment != null && fragment.isVisible()) {
                manager.popBackStack(fragment.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removeChildFragment(int frameId) {
        FragmentManager manager = getChildFragmentManager();
        try {
            // Gets the fragment currently in that container, or null if there is none; a null
            // result passes through removeFragment as a no-op.
            Fragment wrapper = manager.findFragmentById(frameId);
            removeFragment(manager, wrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removeActivityFragment(int frameId) {
        if (getActivity() != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            try {
                Fragment wrapper = manager.findFragmentById(frameId);
                removeFragment(manager, wrapper);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true as soon as any fragment is both visible and an instance of any given class;
     * with no classes, or no fragments, it returns false.
     */
    public static boolean containsVisibleOf(FragmentManager manager, Class... classes) {
        Iterator iterator = manager.getFragments().iterator();
        while (iterator.hasNext()) {
            Fragment fragment = (Fragment) iterator.next();
            for (Class clazz : classes) {
                if (fragment.isVisible() && clazz.isInstance(fragment)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fragment replace funtion
     *
     */
    public final void replaceFragment(BaseFragment fragment, FragmentManager manager, int frameID, int animationType) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Any value other than 1, 2 or 5 adds no custom animations; each set lists enter, exit,
        // popEnter, popExit.
        if (animationType == BaseFragment.FRAGMENT_FADE_ANIMATION) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        } else if (animationType == BaseFragment.FRAGMENT_SLIDE_ANIMATION) {
            transaction.setCustomAnimations(R.anim.animation_left_to_right, R.anim.animation_right_to_left,
                    R.anim.animation_left_to_right, R.anim.animation_right_to_left);
        } else if (animationType == BaseFragment.FRAGMENT_BOTTOM_ANIMATION) {
            transaction.setCustomAnimations(R.anim.animation_bot_to_top, R.anim.animation_bot_to_top_reverse,
                    R.anim.animation_bot_to_top, R.anim.animation_bot_to_top_reverse);
        }

        // Both the tag and the back-stack name are the class name, so a second fragment of the
        // same class gets the same name.
        transaction.add(frameID, fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());

        try {
            // When stopped, the commit allows state loss so it does not throw after
            // onSaveInstanceState.
            if (stopped) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        } catch (Exception e) {
            // Retry on the activity's fragment manager without a back stack name
            if (getActivity() != null) {
                // Fallback always uses the activity's manager, even when the failed call used the
                // child manager, so frameID must exist in the activity layout; the null back-stack
                // name means removeFragment's pop by class name cannot find this entry.
                FragmentManager newManager = getActivity().getSupportFragmentManager();
                FragmentTransaction newTransaction = newManager.beginTransaction();
                newTransaction.add(frameID, fragment, fragment.getClass().getName());
                newTransaction.addToBackStack(null);
                newTransaction.commitAllowingStateLoss();
            }
            e.printStackTrace();
        }
    }
}
