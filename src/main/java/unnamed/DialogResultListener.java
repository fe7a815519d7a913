package unnamed;

/**
 * Told how a confirm dialog was closed: {@link ConfirmDialog#EXIT} for the positive button,
 * {@link ConfirmDialog#CANCEL} otherwise.
 */
public interface DialogResultListener {
    void onResult(int resultCode);
}
