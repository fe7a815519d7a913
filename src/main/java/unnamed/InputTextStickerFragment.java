/*
 * Edits a text sticker's text in a fragment that has an input field and a live length counter.
 * onViewCreated fills the field from text, starts the counter and a CounterWatcher, focuses the
 * field and asks for the soft keyboard. Cancel hides the keyboard and hands the unchanged sticker
 * back to listener. Done copies the field into text; if that text is not empty it hides the
 * keyboard and passes the text to listener with the sticker, and otherwise it shows a toast. text
 * is used for the prefill only if it is set before the view is created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alnerio.ex.textsticker.TextSticker;
import com.music.photo.videos.videomaker.R;

import java.util.Locale;

public class InputTextStickerFragment extends BaseFragment implements View.OnClickListener {
    public TextSticker sticker;
    public StickerListener listener = null;
    public String text;
    public AppCompatEditText editText;
    public TextView counterView;

    // Shows the current text length out of 300.
    public final void updateCounter() {
        int count = editText.getText() != null ? editText.getText().length() : 0;
        // Locale.US keeps the digits ASCII whatever the device locale; for example, 12 characters
        // shows 12/300.
        counterView.setText(String.format(Locale.US, "%d/%d", count, 300));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            VideoCacheHelper.hideKeyboard(attachedHost, editText);
            if (listener != null) {
                listener.onStickerChanged(sticker);
            }
        } else if (id == R.id.btn_done) {
            String textString = String.valueOf(editText.getText());
            StringBuilder builder = new StringBuilder();
            // The loop copies the characters one by one, so text ends up equal to textString.
            for (int i = 0; i < textString.length(); i++) {
                builder.append(textString.charAt(i));
            }
            text = builder.toString();

            // An empty field keeps the fragment open and only shows the toast, so the listener
            // never receives empty text.
            if (TextUtils.isEmpty(text)) {
                ToastHelper.cancel();
                ToastHelper.show(attachedHost, R.string.text_must_not_be_empty);
            } else {
                VideoCacheHelper.hideKeyboard(attachedHost, editText);
                if (listener != null) {
                    listener.onStickerRenamed(text, sticker);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.input_text_sticker_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.edit_text);
        counterView = view.findViewById(R.id.text_counter);

        if (!FileUtils.isEmpty(text)) {
            editText.setText(text);
        }

        Context context1 = attachedHost;
        AppCompatEditText view1 = editText;
        // The counter is set once before the watcher is attached, so a prefilled text shows its
        // length right away.
        updateCounter();
        editText.addTextChangedListener(new CounterWatcher(this, 0));

        Context context = context1;
        if (view1 != null) {
            if (!view1.isFocused()) {
                view1.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view1, InputMethodManager.SHOW_IMPLICIT);
        }

        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_done).setOnClickListener(this);
        view.findViewById(R.id.layout_container).setOnClickListener(this);
    }
}
