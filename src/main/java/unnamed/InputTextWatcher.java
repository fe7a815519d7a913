package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a text field; kind picks the owner. Kind 1: the rename dialog, whose error clears as
 * soon as the name is edited.
 */
public final class InputTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public InputTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 1:
                ((RenameDialogFragment) this.owner).nameInputLayout.setError(null);
                break;
            default:
                break;
        }
    }
}
