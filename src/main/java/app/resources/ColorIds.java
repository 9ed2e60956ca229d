/*
 * Holds a fixed set of named int ids, one static field per name, with no behaviour of its own.
 */
package app.resources;

/**
 * The fields are static but not final, so each read gets the current value at run time. Ids ascend
 * down the list but are not contiguous: colorAccentDark is 2131099741 while the next entry,
 * colorPrimary, is 2131099745. So no id can be derived from a neighbour by adding an offset.
 */
public final class ColorIds {
	public static int black = 2131099711;

	public static int blue = 2131099712;

	public static int button_primary = 2131099725;

	public static int button_secondary = 2131099726;

	public static int button_tertiary = 2131099727;

	public static int c_36B6C5 = 2131099728;

	public static int c_5B4AB2 = 2131099729;

	public static int c_65CEFB = 2131099730;

	public static int c__968DC7 = 2131099731;

	public static int c__crop_item_selected = 2131099732;

	public static int c_crop_item__normal = 2131099733;

	public static int colorAccent = 2131099740;

	public static int colorAccentDark = 2131099741;

	public static int colorPrimary = 2131099745;

	public static int colorShimmer = 2131099747;

	public static int colorShimmerHighlight = 2131099748;

	public static int color__crop_select = 2131099750;

	public static int color_bg_bottom_sheet = 2131099751;

	public static int color_crop_unselect = 2131099752;

	public static int color_main = 2131099753;

	/**
	 * color_transparent (2131099754) and transparent (2131100623) are separate ids, so using one
	 * in place of the other refers to a different entry.
	 */
	public static int color_transparent = 2131099754;

	public static int color_tv_select = 2131099755;

	public static int color_tv_unselect = 2131099756;

	public static int color_white_50 = 2131099757;

	public static int gradient_primary = 2131099853;

	public static int gradient_secondary = 2131099854;

	public static int gradient_tertiary = 2131099855;

	public static int gradient_text_primary = 2131099856;

	public static int gradient_text_secondary = 2131099857;

	public static int image_bg = 2131099860;

	/**
	 * mainColor (2131100297), main_primary (2131100298) and color_main (2131099753) are three
	 * distinct ids despite their similar names.
	 */
	public static int mainColor = 2131100297;

	public static int main_primary = 2131100298;

	public static int main_secondary = 2131100299;

	public static int main_tertiary = 2131100300;

	public static int purple_200 = 2131100595;

	public static int purple_500 = 2131100596;

	public static int purple_700 = 2131100597;

	public static int splash_bg = 2131100604;

	public static int teal_200 = 2131100612;

	public static int teal_700 = 2131100613;

	public static int text_color = 2131100615;

	public static int text_gray = 2131100617;

	public static int text_primary = 2131100618;

	public static int text_secondary = 2131100619;

	public static int text_tertiary = 2131100620;

	public static int transparent = 2131100623;

	public static int white = 2131100641;
}
