package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Base of the back-press callbacks the fragments register with their activity's
 * OnBackPressedDispatcher; enabled says whether it takes back presses from the start.
 */
public abstract class PayloadBase extends OnBackPressedCallback {
    public PayloadBase(boolean enabled) {
        super(enabled);
    }
}
