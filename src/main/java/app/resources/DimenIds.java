/*
 * Holds a fixed set of named int ids, one static field per name, with no behaviour of its own.
 */
package app.resources;

/**
 * The fields are static and not final, and their ids ascend down the list from 2131166025 to
 * 2131166894.
 */
public final class DimenIds {
	public static int activity_horizontal_margin = 2131166025;

	public static int activity_padding_bottom = 2131166026;

	public static int activity_vertical_margin = 2131166027;

	public static int album_item_height = 2131166063;

	public static int banner_small_height = 2131166074;

	public static int button_height = 2131166077;

	public static int button_height_result = 2131166078;

	public static int button_radius = 2131166079;

	public static int checked_width = 2131166083;

	public static int fab_margin = 2131166160;

	public static int header_height = 2131166182;

	/**
	 * The six icon ids are consecutive, 2131166193 to 2131166198, and are ordered by name rather
	 * than size: icon_xlarge sits between icon_small and icon_xsmall.
	 */
	public static int icon_large = 2131166193;

	public static int icon_medium = 2131166194;

	public static int icon_small = 2131166195;

	public static int icon_xlarge = 2131166196;

	public static int icon_xsmall = 2131166197;

	public static int icon_xxlarge = 2131166198;

	public static int margin_one = 2131166590;

	public static int margin_premium = 2131166591;

	public static int margin_two = 2131166592;

	public static int media_grid_size = 2131166641;

	public static int media_grid_spacing = 2131166642;

	public static int nav_header_height = 2131166841;

	public static int nav_header_vertical_spacing = 2131166842;

	public static int normal_width = 2131166843;

	public static int status_bar_height = 2131166878;

	public static int text_header = 2131166883;

	public static int viewpager_current_item_horizontal_margin = 2131166893;

	public static int viewpager_next_item_visible = 2131166894;
}
