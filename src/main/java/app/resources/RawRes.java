/*
 * Maps raw resource names to numeric identifiers in the same form as LayoutRes, one mutable public
 * static int per name, rising with the alphabetical names from 2131951623 to 2131951638, with
 * 2131951624 and 2131951626 unassigned.
 */
package app.resources;

public final class RawRes {
    public static int loading_beauty = 2131951623;
    public static int processing = 2131951625;
    public static int splash_loading = 2131951627;
    public static int style_loading = 2131951628;
    public static int toonai_splash = 2131951629;
    public static int video_ob_1 = 2131951630;
    public static int video_ob_3 = 2131951631;
    public static int video_ob_iaa_2 = 2131951632;
    public static int video_ob_iaa_3 = 2131951633;
    public static int video_ob_iaa_4 = 2131951634;
    public static int video_ob_iap_2 = 2131951635;
    public static int video_ob_iap_4 = 2131951636;
    public static int video_premium_v2 = 2131951637;
    public static int video_splash = 2131951638;
}
