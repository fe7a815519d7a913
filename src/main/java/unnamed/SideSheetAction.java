/*
 * Accessibility command holding a SideSheetBehavior and a target state; perform passes both, with
 * the view, to the behavior's static b method and returns its answer.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAction implements ViewAccessibilityCommand {
  public final SideSheetBehavior behavior;
  public final int targetState;

  public SideSheetAction(SideSheetBehavior behavior, int targetState) {
    this.behavior = behavior;
    this.targetState = targetState;
  }

  @Override
  public final boolean perform(View view, AccessibilityArguments arguments) {
    return SideSheetBehavior.b(this.behavior, targetState, view);
  }
}
