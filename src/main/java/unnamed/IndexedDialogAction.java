package unnamed;

/**
 * Handles a confirm dialog's result for its owner, by kind. Kind 2: the edit tab's delete
 * dialog (owner an ImagePickerFragment); EXIT removes the selected image from the project,
 * anything else leaves the project as it is.
 */
public final class IndexedDialogAction implements DialogResultListener {
    public final int kind;
    public final Object owner;

    public IndexedDialogAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode) {
        switch (kind) {
            case 2: {
                // The edit tab's removal lives in CallbackAdapter's role for the picker.
                CallbackAdapter action = new CallbackAdapter(kind, owner);
                if (resultCode == ConfirmDialog.EXIT) {
                    action.removeItem();
                } else {
                    action.clearPending();
                }
                break;
            }
            default:
        }
    }
}
