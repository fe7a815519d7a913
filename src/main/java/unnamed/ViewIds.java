/*
 * Table of int view id constants, reached only through its static fields, since the class is
 * abstract and declares no instance members. Every value but one is a compile-time constant;
 * item_touch_helper_previous_elevation gets its value in the static initializer at the end.
 */
package unnamed;

public abstract class ViewIds {
  /**
   * Compile-time constants are copied into the classes that use them when those classes are
   * compiled, so a changed value here takes effect elsewhere only after they are recompiled as
   * well.
   */
  public static final int action_container = 2131361870;
  public static final int action_divider = 2131361872;
  public static final int action_image = 2131361873;
  public static final int action_text = 2131361880;
  public static final int actions = 2131361881;
  public static final int async = 2131361926;
  public static final int blocking = 2131361944;
  public static final int chronometer = 2131362072;
  public static final int forever = 2131362275;
  public static final int icon = 2131362375;
  public static final int icon_group = 2131362377;
  public static final int info = 2131362411;
  public static final int italic = 2131362416;
  /**
   * Declared without an initializer and set in the static block, so it is not a constant
   * expression. Reads go through this class at run time, and it cannot serve as a case label in a
   * switch.
   */
  public static final int item_touch_helper_previous_elevation;
  public static final int line1 = 2131362533;
  public static final int line3 = 2131362534;
  public static final int normal = 2131362635;
  public static final int notification_background = 2131362638;
  public static final int notification_main_column = 2131362639;
  public static final int notification_main_column_container = 2131362640;
  public static final int right_icon = 2131362710;
  public static final int right_side = 2131362711;
  public static final int tag_accessibility_actions = 2131362879;
  public static final int tag_accessibility_clickable_spans = 2131362880;
  public static final int tag_accessibility_heading = 2131362881;
  public static final int tag_accessibility_pane_title = 2131362882;
  public static final int tag_screen_reader_focusable = 2131362886;
  public static final int tag_transition_group = 2131362888;
  public static final int tag_unhandled_key_event_manager = 2131362889;
  public static final int tag_unhandled_key_listeners = 2131362890;
  public static final int text = 2131362894;
  public static final int text2 = 2131362895;
  public static final int time = 2131362937;
  public static final int title = 2131362938;
  /**
   * Fields are not in numeric order: this entry and the accessibility entries below have lower
   * values than the ones above.
   */
  public static final int dialog_button = 2131362141;
  public static final int accessibility_action_clickable_span = 2131361826;
  /**
   * Values rise by one in the text order of the names, not by the numeric suffix: _1 is followed
   * by _10, and _19 by _2. An id therefore cannot be computed from the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131361827;
  public static final int accessibility_custom_action_1 = 2131361828;
  public static final int accessibility_custom_action_10 = 2131361829;
  public static final int accessibility_custom_action_11 = 2131361830;
  public static final int accessibility_custom_action_12 = 2131361831;
  public static final int accessibility_custom_action_13 = 2131361832;
  public static final int accessibility_custom_action_14 = 2131361833;
  public static final int accessibility_custom_action_15 = 2131361834;
  public static final int accessibility_custom_action_16 = 2131361835;
  public static final int accessibility_custom_action_17 = 2131361836;
  public static final int accessibility_custom_action_18 = 2131361837;
  public static final int accessibility_custom_action_19 = 2131361838;
  public static final int accessibility_custom_action_2 = 2131361839;
  public static final int accessibility_custom_action_20 = 2131361840;
  public static final int accessibility_custom_action_21 = 2131361841;
  public static final int accessibility_custom_action_22 = 2131361842;
  public static final int accessibility_custom_action_23 = 2131361843;
  public static final int accessibility_custom_action_24 = 2131361844;
  public static final int accessibility_custom_action_25 = 2131361845;
  public static final int accessibility_custom_action_26 = 2131361846;
  public static final int accessibility_custom_action_27 = 2131361847;
  public static final int accessibility_custom_action_28 = 2131361848;
  public static final int accessibility_custom_action_29 = 2131361849;
  public static final int accessibility_custom_action_3 = 2131361850;
  public static final int accessibility_custom_action_30 = 2131361851;
  public static final int accessibility_custom_action_31 = 2131361852;
  public static final int accessibility_custom_action_4 = 2131361853;
  public static final int accessibility_custom_action_5 = 2131361854;
  public static final int accessibility_custom_action_6 = 2131361855;
  public static final int accessibility_custom_action_7 = 2131361856;
  public static final int accessibility_custom_action_8 = 2131361857;
  public static final int accessibility_custom_action_9 = 2131361858;

  static {
    item_touch_helper_previous_elevation = 2131362432;
  }
}
