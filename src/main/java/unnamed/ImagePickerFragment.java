/*
 * Shows the project's images in a horizontal strip with add, edit, replace and delete buttons. The
 * list is the ProjectHolder singleton's own list, not a copy. Each button first checks the
 * selection and whether its screen is already open, then opens a gallery or editor in the
 * activity's frame_layout or a confirm dialog, and pauses the host's player when a host is set.
 * Results come back through listener and callback objects built with this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.SelectableItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImagePickerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Monitor held while add and delete check state and open their screen or dialog.
     */
    public final Object lock = new Object();
    public RecyclerView recyclerView;
    public MediaAdapter adapter;
    public EditorHost host = null;
    public ArrayList<SelectableItem> images = new ArrayList<>();
    /**
     * Position in images of the current selection; each button that uses it checks it against the
     * list bounds first.
     */
    public int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.control_edit_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same list object as the project's, so the adapter and this fragment see the same items.
        images = ProjectHolder.getInstance().images;
        recyclerView = view.findViewById(R.id.rv_image);

        adapter = new MediaAdapter();
        // The adapter starts by highlighting position 0, matching selectedIndex's initial 0.
        adapter.selectedPosition = 0;
        adapter.context = this.attachedHost;
        adapter.items = images;
        adapter.listener = new ImageEventListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        view.findViewById(R.id.btn_add).setOnClickListener(this);
        view.findViewById(R.id.btn_edit).setOnClickListener(this);
        view.findViewById(R.id.btn_replace).setOnClickListener(this);
        view.findViewById(R.id.btn_delete).setOnClickListener(this);
    }

    /** Closes the gallery or photo editor this tab opened in the activity's frame frameId. */
    public final void closeContainer(int frameId) {
        removeActivityFragment(frameId);
    }

    public void addImage() {
        // A tap is dropped silently when isThrottled returns true.
        if (ImageUtils.isThrottled()) {
            return;
        }
        synchronized (this.lock) {
            // If a gallery already sits in the frame, a second one is not stacked on it.
            if (requireActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof GalleryImageFragment) {
                return;
            }
            // The project is capped at 80 images; remain is how many more may be picked, e.g. 75
            // images leave 5, and exactly 80 shows the limit toast instead.
            int remain = 80 - ProjectHolder.getInstance().images.size();

            if (remain == 0) {
                ToastHelper.cancel();
                ToastHelper.show(this.attachedHost, getString(R.string.you_have_reached_your_image_limit)
                        + String.format(Locale.US, " (%d %s)", 80, getString(R.string.images)));
                return;
            }

            ImageEventListener listener = new ImageEventListener(this);
            GalleryImageFragment galleryImageFragment = new GalleryImageFragment();
            galleryImageFragment.galleryMode = 3;
            // The remaining count travels in thumbnailSize; mode 3 is used for adding, while
            // replace below uses mode 2 with a count of 1.
            galleryImageFragment.thumbnailSize = remain;
            galleryImageFragment.listener = listener;

            replaceActivityFragment(galleryImageFragment,R.id.frame_layout,0);
            if (this.host != null) {
                this.host.player.pause();
            }


        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the four buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_edit:
                // An index outside the list, including a negative one, shows a toast instead of
                // opening the editor.
                if (selectedIndex < 0 || selectedIndex >= images.size()) {
                    ToastHelper.cancel();
                    ToastHelper.show(this.attachedHost, R.string.you_must_select_image_to_take_this_action);
                    return;
                }

                if (ImageUtils.isThrottled()) {
                    return;
                }

                if (requireActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof PhotoEditorFragment) {
                    return;
                }

                // The image's file must still exist on disk; a missing file is reported instead of
                // opening the editor.
                File file = new File(images.get(selectedIndex).path);

                if (!file.exists()) {
                    ToastHelper.cancel();
                    ToastHelper.show(getContext(), getString(R.string.msg_image_not_exist));
                    return;
                }

                SelectableItem image = images.get(selectedIndex);
                int position = selectedIndex;

                Bundle bundle = new Bundle();
                // The editor gets the item and its position under arg_image and arg_position, and
                // reports back through an IndexedAction tagged 24 bound to this fragment.
                bundle.putParcelable("arg_image", image);
                bundle.putInt("arg_position", position);
                PhotoEditorFragment editImageFragment = new PhotoEditorFragment();
                editImageFragment.setArguments(bundle);
                editImageFragment.callback = new IndexedAction(24,this);


                replaceActivityFragment(editImageFragment,R.id.frame_layout,0);

                // The showFullAd call is skipped while the fragment is stopped.
                if (!stopped) {
                    FileUtils.showFullAd(this.attachedHost);
                }
                if (this.host != null) {
                    this.host.player.pause();
                }

                break;
            case R.id.btn_replace:
                if (selectedIndex < 0 || selectedIndex >= images.size()) {
                    ToastHelper.cancel();
                    ToastHelper.show(this.attachedHost, R.string.you_must_select_image_to_take_this_action);
                    return;
                }

                if (ImageUtils.isThrottled()) {
                    return;
                }

                if (requireActivity().getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof GalleryImageFragment) {
                    return;
                }

                // Replace opens the gallery in mode 2 limited to one pick, with a
                // MultiCallbackAdapter taking the result.
                MultiCallbackAdapter listener1 = new MultiCallbackAdapter(this);
                GalleryImageFragment galleryImageFragment1 = new GalleryImageFragment();
                galleryImageFragment1.galleryMode = 2;
                galleryImageFragment1.thumbnailSize = 1;
                galleryImageFragment1.listener = listener1;

                replaceActivityFragment(galleryImageFragment1,R.id.frame_layout,0);


                // As with edit, showFullAd is skipped while the fragment is stopped.
                if (!stopped) {
                    FileUtils.showFullAd(this.attachedHost);
                }
                if (this.host != null) {
                    this.host.player.pause();
                }

                break;
            case R.id.btn_add:

                addImage();
                break;


            case R.id.btn_delete:
                // Delete is refused at 3 or fewer images, so a project of 4 can drop to 3 but no
                // lower; this check runs before the selection check, so it wins when both fail.
                if (this.images.size() <= 3) {
                    ToastHelper.cancel();
                    ToastHelper.show(this.attachedHost, R.string.cant_delete_at_least_3_images_require);
                    return;
                }
                if (selectedIndex < 0 || selectedIndex >= images.size()) {
                    ToastHelper.cancel();
                    ToastHelper.show(this.attachedHost, R.string.you_must_select_image_to_take_this_action);
                    return;
                }

                if (ImageUtils.isThrottled()) {
                    return;
                }

                synchronized (this.lock) {
                    final String message = getString(R.string.do_you_want_to_remove_this_image_from_project);
                    final String strCancel = getString(R.string.cancel);
                    final String strDelete = getString(R.string.delete_audio);

                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.message = message;
                    confirmDialog.positiveText = strDelete;
                    confirmDialog.negativeText = strCancel;
                    // Confirming runs an IndexedDialogAction tagged 2; this method only shows the
                    // dialog and removes nothing itself.
                    confirmDialog.callback = new IndexedDialogAction(2, this);
                    confirmDialog.showNow(getChildFragmentManager(), ConfirmDialog.class.getName());
                    if (this.host != null) {
                        this.host.player.pause();
                    }
                }

                break;
        }
    }
}
