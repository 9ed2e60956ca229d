/*
 * Holds a fixed set of named int ids, one static field per name, with no behaviour of its own.
 */
package app.resources;

/**
 * The fields are static but not final, so each use reads the current value at run time rather than
 * an inlined constant. Ids ascend down the list, from 2130771994 to 2130772046.
 */
public final class AnimIds {
	public static int close_limit_dialog = 2130771994;

	public static int fade_in = 2130771999;

	public static int fade_out = 2130772000;

	public static int open_from_center = 2130772023;

	public static int open_limit_dialog = 2130772024;

	public static int scroll_horizontal_infinite = 2130772025;

	public static int scroll_horizontal_infinite_2 = 2130772026;

	public static int scroll_horizontal_infinite_3 = 2130772027;

	public static int slide_from_right = 2130772028;

	public static int slide_in_left = 2130772029;

	public static int slide_in_right = 2130772030;

	public static int slide_in_up = 2130772031;

	public static int slide_nothing = 2130772032;

	public static int slide_out_down = 2130772033;

	public static int slide_out_left = 2130772034;

	public static int slide_out_right = 2130772035;

	public static int slider_before_after_fade_in = 2130772036;

	public static int zoom_in_image_event = 2130772044;

	public static int zoom_in_image_slider = 2130772045;

	public static int zoom_out_image_slider = 2130772046;
}
