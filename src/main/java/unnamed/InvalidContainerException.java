/*
 * Exception for a fragment placed into an unsuitable container. The three-argument constructor
 * builds the message and keeps the container; the message-only constructor leaves container null.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class InvalidContainerException extends FragmentException {
  public ViewGroup container;

  public InvalidContainerException(
          Fragment fragment,
          ViewGroup container,
          int usedFragmentContainerViewTag
  ) {
    super(fragment, buildMessage(fragment, container, usedFragmentContainerViewTag));
    this.container = container;
  }

  public InvalidContainerException(Fragment fragment, String message) {
    super(fragment, message);
  }

  private static String buildMessage(
      Fragment fragment,
      ViewGroup container,
      int usedTag
  ) {
    // A tag value of 1 gives the FragmentContainerView message and needs a non-null container; any
    // other value gives the <fragment> tag message.
    if (usedTag != 1) {
      return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
    } else {
      Preconditions.checkNotNull(container, "container");
      return "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView";
    }
  }
}
