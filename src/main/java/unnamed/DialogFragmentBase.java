package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's small dialogs: a subclass names its layout, reads its arguments (when it has
 * any) and binds its views once the layout is inflated.
 */
public abstract class DialogFragmentBase extends DialogFragment {
    /** The size the layout's root asks for. */
    private ViewGroup.LayoutParams layoutSize;

    public abstract int getLayoutId();

    public void readArguments(Bundle bundle) {
    }

    public abstract void initViews(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog has no container: inflated against a stand-in parent, the root keeps the size
        // its layout asks for.
        View view = inflater.inflate(getLayoutId(), container != null ? container : new FrameLayout(inflater.getContext()), false);
        this.layoutSize = view.getLayoutParams();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window sets its content to match the window, which wraps the content: the
        // root gets back its own size, at most the screen's width inside the window's frame, and
        // the window takes that.
        if (getShowsDialog() && getView() != null && this.layoutSize != null && getDialog() != null) {
            View frame = getDialog().getWindow().getDecorView();
            int room = getResources().getDisplayMetrics().widthPixels - frame.getPaddingLeft() - frame.getPaddingRight();
            if (this.layoutSize.width > room) {
                this.layoutSize.width = room;
            }
            getView().setLayoutParams(this.layoutSize);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }
}
