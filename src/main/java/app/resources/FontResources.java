/*
 * Holds int identifiers as public static, non-final fields with no methods, listed in name order
 * with values rising strictly from 0x7f090001 to 0x7f09000d.
 */
package app.resources;

public final class FontResources {
    public static int custom_font = 0x7f090001;

    public static int euclid_circular_b_bold = 0x7f090002;

    public static int euclid_circular_b_bold_italic = 0x7f090003;

    public static int euclid_circular_b_italic = 0x7f090004;

    public static int euclid_circular_b_regular = 0x7f090005;

    public static int inter_bold = 0x7f090006;

    public static int inter_semibold = 0x7f090007;

    public static int segoe_ui_bold = 0x7f09000b;

    public static int segoe_ui_regular = 0x7f09000c;

    public static int segoe_ui_semi_bold = 0x7f09000d;
}
