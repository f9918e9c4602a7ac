/*
 * Holds fixed integer ids for views and tags used in notification layouts, one constant per name.
 * These are static final ints, so Java inlines them into every class that uses them. A changed
 * value here therefore takes effect in a using class only after that class is compiled again.
 */
package unnamed;

/**
 * The class has no methods or instances and is used only to group the constants.
 */
public final class NotificationResourceIds {
    public static final int action_container = 2131165553;
    public static final int action_divider = 2131165554;
    public static final int action_image = 2131165555;
    public static final int action_text = 2131165556;
    public static final int actions = 2131165557;
    public static final int async = 2131165563;
    public static final int blocking = 2131165565;
    public static final int chronometer = 2131165571;
    public static final int forever = 2131165585;
    public static final int icon = 2131165862;
    public static final int icon_group = 2131165863;
    public static final int info = 2131165871;
    public static final int italic = 2131165872;
    public static final int line1 = 2131165881;
    public static final int line3 = 2131165882;
    public static final int normal = 2131165929;
    public static final int notification_background = 2131165930;
    public static final int notification_main_column = 2131165931;
    public static final int notification_main_column_container = 2131165932;
    public static final int right_icon = 2131165936;
    public static final int right_side = 2131165937;
    public static final int tag_transition_group = 2131165998;
    public static final int tag_unhandled_key_event_manager = 2131165999;
    public static final int tag_unhandled_key_listeners = 2131166000;
    public static final int text = 2131166002;
    public static final int text2 = 2131166003;
    public static final int time = 2131166005;
    public static final int title = 2131166006;

}
