/*
 * A TextWatcher that asks InputTextStickerFragment to refresh its character counter after each
 * edit; the before and on-change hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps InputTextStickerFragment's character counter up to date while the text is typed.
 */
public final class CounterWatcher implements TextWatcher {
    public final InputTextStickerFragment fragment;
    public final int kind;

    public CounterWatcher(InputTextStickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the edit is applied to the text, so the counter sees the final content.
        this.fragment.updateCounter();
    }
}
