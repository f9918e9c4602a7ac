/*
 * Holds static final int constants named after drawable assets. They cover sign-in icon and text
 * variants in light and dark forms with focused, normal, normal-background and disabled states, a
 * phone image, and two colored images at size 18.
 */
package unnamed;

public final class DrawableResources{
	public static final int common_full_open_on_phone = 2131099830;
	/**
	 * Light and dark constants are interleaved in the listing but their values are not in
	 * declaration order. Always pick a constant by its name, never by its position or by adding
	 * offsets.
	 */
	public static final int common_google_signin_btn_icon_light = 2131099836;
	public static final int common_google_signin_btn_icon_dark = 2131099831;
	public static final int common_google_signin_btn_icon_light_focused = 2131099837;
	public static final int common_google_signin_btn_icon_dark_focused = 2131099832;
	public static final int common_google_signin_btn_icon_disabled = 2131099835;
	public static final int common_google_signin_btn_icon_light_normal = 2131099838;
	public static final int common_google_signin_btn_icon_dark_normal = 2131099833;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131099839;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131099834;
	public static final int common_google_signin_btn_text_light = 2131099845;
	public static final int common_google_signin_btn_text_dark = 2131099840;
	public static final int common_google_signin_btn_text_light_focused = 2131099846;
	public static final int common_google_signin_btn_text_dark_focused = 2131099841;
	public static final int common_google_signin_btn_text_disabled = 2131099844;
	public static final int common_google_signin_btn_text_light_normal = 2131099847;
	public static final int common_google_signin_btn_text_dark_normal = 2131099842;
	public static final int common_google_signin_btn_text_light_normal_background = 2131099848;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131099843;
	public static final int googleg_disabled_color_18 = 2131099956;
	public static final int googleg_standard_color_18 = 2131099957;
}
