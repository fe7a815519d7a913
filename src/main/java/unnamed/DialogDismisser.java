package unnamed;

/**
 * What a DialogCancelListener dismisses when its dialog is cancelled.
 */
public interface DialogDismisser {
    void dismiss();
}
