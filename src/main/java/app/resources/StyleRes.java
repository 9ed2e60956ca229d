/*
 * Maps style and theme names to numeric identifiers as mutable public static ints, in the same
 * form as the other three tables. Values rise with the names from 2132082701 to 2132084043, above
 * every id in LayoutRes, RawRes and StringRes.
 */
package app.resources;

public final class StyleRes {
    /**
     * AppTheme_FullScreenDialog sorts after AppBottomSheetDialogTheme because 'B' precedes 'T' at
     * the fourth character, and their values are 36 apart.
     */
    public static int AppBottomSheetDialogTheme = 2132082701;
    public static int AppTheme_FullScreenDialog = 2132082737;
    public static int AppTheme_Slide = 2132082738;
    public static int CustomDialogTheme = 2132083026;
    public static int FullScreenDialog = 2132083030;
    public static int LimitDialogAnimation = 2132083032;
    public static int MacroHorizontalProgressBarStyle = 2132083034;
    public static int PauseDialog = 2132083070;
    public static int PauseDialogAnimation = 2132083071;
    public static int Segoe_Bold = 2132083135;
    public static int Segoe_Regular = 2132083136;
    public static int Segoe_UI_SemiBold = 2132083137;
    public static int SheetDialog = 2132083200;
    public static int SheetDialogBgNotDim = 2132083201;
    public static int SplashscreenTheme = 2132083253;
    public static int Theme_Aiphoto = 2132083379;
    public static int Theme_Aiphoto_AppBarOverlay = 2132083380;
    public static int Theme_Aiphoto_NoActionBar = 2132083381;
    public static int Theme_Aiphoto_PopupOverlay = 2132083382;
    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2132083404;
    public static int Theme_RemoveSplashScreenTheme = 2132083490;
    /**
     * Capitalised names all come before lowercase ones because every capital letter has a lower
     * character code than every small letter. WidgetAlarm at 2132083992 and button_primary at
     * 2132083993 sit on that boundary.
     */
    public static int WidgetAlarm = 2132083992;
    public static int button_primary = 2132083993;
    public static int button_secondary = 2132083994;
    public static int button_tertiary = 2132083995;
    public static int feedback_selected = 2132084031;
    public static int feedback_unselect = 2132084032;
    public static int text_bottom_sheet_desc = 2132084038;
    public static int text_bottom_sheet_title = 2132084039;
    public static int text_header_large = 2132084040;
    public static int text_header_medium = 2132084041;
    public static int text_modal_title = 2132084042;
    public static int text_primary = 2132084043;
}
