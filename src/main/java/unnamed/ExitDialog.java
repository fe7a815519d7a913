package unnamed;

/**
 * The "are you sure to exit" dialog of the editor screens: a ConfirmDialog whose positive button
 * leaves the screen.
 */
public class ExitDialog extends ConfirmDialog {

    public static ExitDialog newInstance(String message, String negativeText, String positiveText) {
        ExitDialog dialog = new ExitDialog();
        dialog.message = message;
        dialog.negativeText = negativeText;
        dialog.positiveText = positiveText;
        return dialog;
    }
}
