/*
 * Dialog for renaming a media file on disk. The item arrives as a parcelable argument, and its
 * title prefills the text field. The rename button trims and validates the name before renaming
 * the file. show builds the arguments, attaches a listener whose target activity receives the
 * toasts and updates, and displays the dialog. Only VideoItem entries are actually renamed; any
 * other item passes validation and the dialog simply closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.music.photo.videos.videomaker.R;
import com.jalvomex.photomusic.bean.MediaItem;
import com.jalvomex.photomusic.bean.VideoItem;
import com.jalvomex.photomusic.ui.MainActivity;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

public class RenameDialogFragment extends DialogFragmentBase implements View.OnClickListener {
    public TextView cancelButton;
    public TextView renameButton;
    public EditText nameEditText;
    public TextInputLayout nameInputLayout;
    /**
     * show sets this after construction. When the dialog is created any other way it stays null,
     * and a valid rename then only closes the dialog.
     */
    public FontItemClickListener callback = null;
    public MediaItem video;
    public String initialName;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_fragment_rename;
    }

    @Override
    public final void readArguments(Bundle bundle) {
        this.video = (MediaItem) bundle.getParcelable("args.video.ARG_VIDEO");
        // initViews later reads this title to prefill the field.
        this.initialName = this.video.title;
    }

    @Override
    public final void initViews(View view) {
        this.cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        this.renameButton = (TextView) view.findViewById(R.id.tv_rename);
        this.nameEditText = (EditText) view.findViewById(R.id.edt_name);
        this.nameInputLayout = (TextInputLayout) view.findViewById(R.id.til_edt_name);
        if (!TextUtils.isEmpty(this.initialName)) {
            this.nameEditText.setText(this.initialName);
        }
        this.cancelButton.setOnClickListener(this);
        this.renameButton.setOnClickListener(this);
        // Typed input passes through NameInputFilter, while setCounterMaxLength only sets the
        // counter's displayed maximum of 40.
        this.nameEditText.setFilters(new InputFilter[]{new NameInputFilter()});
        this.nameInputLayout.setCounterMaxLength(40);
        this.nameEditText.addTextChangedListener(new InputTextWatcher(this, 1));
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.tv_rename) {
            // The trimmed text is written back into the field and the cursor is moved to its end,
            // so validation and the new file name both use the trimmed text.
            if (this.nameEditText.getText() != null) {
                String trimmed = String.valueOf(this.nameEditText.getText()).trim();
                this.nameEditText.setText(trimmed);
                this.nameEditText.setSelection(trimmed.length());
            }
            Editable text = this.nameEditText.getText();
            // Errors are only set on the layout. Both checks run, and the single check below
            // decides whether to stop.
            if (TextUtils.isEmpty(String.valueOf(this.nameEditText.getText()).trim())) {
                this.nameInputLayout.setError(getString(R.string.name_cannot_be_blank));
            }
            this.video.getClass();
            String extension = "";
            if (this.video instanceof VideoItem) {
                // Only videos get an extension. For example, "clip" becomes "clip.mp4" in the same
                // directory as the original file.
                extension = ".mp4";
            }
            Locale locale = Locale.US;
            String fileName = String.format(locale, "%s%s", text.toString(), extension);
            File file = new File(this.video.path);
            File renamedFile = new File(file.getParentFile(), fileName);
            // Keeping the same name is not treated as a clash, because the target path then equals
            // the original path.
            if (!Objects.equals(file.getAbsolutePath(), renamedFile.getAbsolutePath()) && renamedFile.exists()) {
                this.nameInputLayout.setError(getString(R.string.name_has_already_been_used));
            }
            // The existing error is cleared and set again, and returning here skips dismiss, so
            // the dialog stays open with the message.
            if (this.nameInputLayout.getError() != null) {
                CharSequence error = this.nameInputLayout.getError();
                this.nameInputLayout.setError(null);
                this.nameInputLayout.setError(error);
                return;
            }
            MediaItem current = this.video;
            VideoItem renamed = null;
            if (current instanceof VideoItem) {
                VideoItem source = (VideoItem) current;
                // The rename works on a copy, so this.video keeps the old title and path both for
                // the comparison and as the source of the on-disk rename.
                VideoItem copy = new VideoItem(source.id, source.title, source.path, source.album, source.duration);
                copy.size = source.size;
                copy.resolution = source.resolution;
                copy.createdDate = source.createdDate;
                renamed = copy;
            }
            if (renamed != null) {
                renamed.title = text.toString();
                renamed.path = renamedFile.getPath();
                FontItemClickListener listener = this.callback;
                if (listener != null) {
                    MediaItem original = this.video;
                    Activity activity = (Activity) listener.target;
                    // An unchanged title only shows a toast, and no file is touched.
                    if (Objects.equals(original.title, renamed.title)) {
                        ToastHelper.cancel();
                        ToastHelper.cancel();
                        ToastHelper.show(activity, R.string.name_not_change);
                    } else {
                        try {
                            // File.renameTo signals failure by returning false, which shows its
                            // own toast. On success, the stored studio record, the media store and
                            // the ACTION_UPDATE_STUDIO broadcast follow in that order.
                            if (new File(original.path).renameTo(new File(renamed.path))) {
                                String message = String.format(locale, "%s %s", activity.getString(R.string.renamed_video_to), renamed.title);
                                ToastHelper.cancel();
                                ToastHelper.show(activity, message);
                                StudioDao.updateStudioVideo(activity, renamed);
                                FileUtils.addToMediaStore(activity, renamed, new RefreshCallback(activity));
                                // Any exception in this block, including from this cast, is
                                // printed, and the dialog still closes.
                                BroadcastHelper.getInstance((MainActivity) activity).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
                            } else {
                                ToastHelper.cancel();
                                ToastHelper.cancel();
                                ToastHelper.show(activity, R.string.rename_video_unsuccessfully);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // This is reached after cancel, after a successful or failed rename, and for any other
        // click; only a validation error returns early.
        dismiss();
    }

    public static void show(androidx.fragment.app.FragmentManager fragmentManager, MediaItem video, androidx.fragment.app.FragmentActivity activity) {
        FontItemClickListener listener = new FontItemClickListener(29, activity);
        Bundle bundle = new Bundle();
        bundle.putParcelable("args.video.ARG_VIDEO", video);
        RenameDialogFragment dialog = new RenameDialogFragment();
        dialog.setArguments(bundle);
        dialog.callback = listener;
        // showNow adds the fragment synchronously, tagged with the class's simple name.
        dialog.showNow(fragmentManager, RenameDialogFragment.class.getSimpleName());
    }
}
