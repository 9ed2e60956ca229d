/*
 * Maps each layout name to a numeric identifier, one public static int per name, laid out like the
 * layout table of an Android generated resource class. There is no behaviour here: callers read a
 * field and pass its number on. Names are declared in alphabetical order and the values rise
 * strictly with them, so every value is distinct. All values lie between 2131558428 and
 * 2131558799. RawRes, StringRes and StyleRes do not overlap that range, so a layout id can never
 * equal an id from those tables.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed, and its only state is the static fields below, shared by
 * every reader in the same class loader. None of the fields is final, so the compiler does not
 * inline them into calling code. Each read fetches the value current at run time, any assignment
 * is seen by every later reader, and no field can appear as a case label in a switch.
 */
public final class LayoutRes {
    /**
     * The activity_ entries, from activity_camera to activity_widget_alarm, take the 28
     * consecutive values 2131558428 through 2131558455.
     */
    public static int activity_camera = 2131558428;
    public static int activity_category = 2131558429;
    public static int activity_crop_image = 2131558430;
    public static int activity_crop_magic = 2131558431;
    public static int activity_feedback = 2131558432;
    public static int activity_full_native = 2131558433;
    public static int activity_home = 2131558434;
    public static int activity_language = 2131558435;
    public static int activity_library = 2131558436;
    public static int activity_main = 2131558437;
    public static int activity_on_boarding = 2131558438;
    public static int activity_pick_image = 2131558439;
    public static int activity_premium = 2131558440;
    public static int activity_premium_v2 = 2131558441;
    public static int activity_preview = 2131558442;
    public static int activity_processing = 2131558443;
    public static int activity_processing_ai = 2131558444;
    public static int activity_result = 2131558445;
    public static int activity_result_v2 = 2131558446;
    public static int activity_saved = 2131558447;
    public static int activity_settings = 2131558448;
    public static int activity_splash = 2131558449;
    public static int activity_style_intro = 2131558450;
    public static int activity_test = 2131558451;
    public static int activity_welcome = 2131558452;
    public static int activity_wellcome_v1 = 2131558453;
    public static int activity_wellcome_v2 = 2131558454;
    public static int activity_widget_alarm = 2131558455;
    /**
     * album_list_item is 2131558457, so 2131558456 belongs to no field. Holes like this recur
     * below, so one id cannot be derived from another by adding an offset.
     */
    public static int album_list_item = 2131558457;
    public static int app_bar_main = 2131558458;
    /**
     * After app_bar_main at 2131558458 the numbering jumps 14 to 2131558472. The five
     * bottom_dialog_ and six bottom_sheet_ entries then run unbroken to 2131558482.
     */
    public static int bottom_dialog_choose_style = 2131558472;
    public static int bottom_dialog_discard_result = 2131558473;
    public static int bottom_dialog_recommend = 2131558474;
    public static int bottom_dialog_save = 2131558475;
    public static int bottom_dialog_update_version = 2131558476;
    public static int bottom_sheet_allow_gallery = 2131558477;
    public static int bottom_sheet_choose_gender = 2131558478;
    public static int bottom_sheet_choose_style = 2131558479;
    public static int bottom_sheet_dialog_custom = 2131558480;
    public static int bottom_sheet_premium_failed = 2131558481;
    public static int bottom_sheet_regen = 2131558482;
    public static int circular_dot_layout = 2131558485;
    public static int content_main = 2131558491;
    public static int crop_image_activity = 2131558493;
    public static int crop_image_view = 2131558494;
    public static int custom_infinite_pager_layout = 2131558496;
    public static int custom_seek_bar = 2131558505;
    /**
     * The dialog_ entries span 2131558521 to 2131558532 with one hole: dialog_generate_success is
     * 2131558524 and dialog_limited is 2131558526.
     */
    public static int dialog_custom = 2131558521;
    public static int dialog_custom_2 = 2131558522;
    public static int dialog_error_processing = 2131558523;
    public static int dialog_generate_success = 2131558524;
    public static int dialog_limited = 2131558526;
    public static int dialog_loading = 2131558527;
    public static int dialog_prepair_loading_ads = 2131558528;
    public static int dialog_processing = 2131558529;
    public static int dialog_processing_v2 = 2131558530;
    public static int dialog_rate = 2131558531;
    public static int dialog_recommend = 2131558532;
    public static int dot_layout = 2131558534;
    /**
     * The twelve fragment_ entries fill 2131558539 through 2131558550 without a gap.
     */
    public static int fragment_dashboard = 2131558539;
    public static int fragment_gallery = 2131558540;
    public static int fragment_home_pager = 2131558541;
    public static int fragment_image_picker = 2131558542;
    public static int fragment_main_customized_magic = 2131558543;
    public static int fragment_main_min_max_magic = 2131558544;
    public static int fragment_main_oval_magic = 2131558545;
    public static int fragment_main_rect_magic = 2131558546;
    public static int fragment_main_scale_center_magic = 2131558547;
    public static int fragment_media_selection = 2131558548;
    public static int fragment_notifications = 2131558549;
    public static int fragment_style_preview = 2131558550;
    /**
     * From item_ads_onboard through layout_aitool_save the values run unbroken over thirty
     * entries, 2131558558 to 2131558587, the longest consecutive stretch in the class.
     */
    public static int item_ads_onboard = 2131558558;
    public static int item_banner_mid = 2131558559;
    public static int item_before_after_slide = 2131558560;
    public static int item_bottom_control_crop_image = 2131558561;
    public static int item_cartoon_ai2 = 2131558562;
    public static int item_cartoon_ai3 = 2131558563;
    public static int item_cartoon_ai4 = 2131558564;
    public static int item_cartoon_category = 2131558565;
    public static int item_cartoon_result = 2131558566;
    public static int item_category_tab = 2131558567;
    public static int item_content_update = 2131558568;
    public static int item_language = 2131558569;
    public static int item_list_folder = 2131558570;
    public static int item_load_image = 2131558571;
    public static int item_on_boarding = 2131558572;
    public static int item_photo_category = 2131558573;
    public static int item_photo_library = 2131558574;
    public static int item_photo_upload = 2131558575;
    public static int item_premium_setting = 2131558576;
    public static int item_qa = 2131558577;
    public static int item_ratio_magic = 2131558578;
    public static int item_ratio_oval_magic = 2131558579;
    public static int item_result = 2131558580;
    public static int item_slide_home = 2131558581;
    public static int item_slider_banner_home = 2131558582;
    public static int item_slider_onboarding = 2131558583;
    public static int item_video_welcome = 2131558584;
    public static int item_view_video_splash = 2131558585;
    public static int item_welcome_v1 = 2131558586;
    public static int layout_aitool_save = 2131558587;
    public static int layout_custom_toast = 2131558590;
    public static int layout_event = 2131558591;
    public static int layout_image_before_after_silder = 2131558592;
    public static int layout_list_folder = 2131558594;
    public static int layout_native_welcome = 2131558600;
    public static int layout_onboarding_before_after_silder = 2131558601;
    public static int layout_oval_magic = 2131558602;
    public static int layout_premium_package = 2131558603;
    public static int layout_premium_v2_package = 2131558604;
    public static int layout_rectangle_magic = 2131558605;
    /**
     * Values spread out from here: mg_media_loader_demo jumps 103 above layout_rectangle_magic's
     * 2131558605, and later steps stay irregular up to the class maximum, worm_dot_layout at
     * 2131558799.
     */
    public static int mg_media_loader_demo = 2131558708;
    public static int native_customer_ad_unified = 2131558741;
    public static int nav_header_main = 2131558744;
    public static int on_boarding_before_after_slide = 2131558761;
    /**
     * The two shimmer_ entries differ only by a suffix and take the adjacent values 2131558784 and
     * 2131558785, with the longer name after its own prefix.
     */
    public static int shimmer_placeholder_layout_test = 2131558784;
    public static int shimmer_placeholder_layout_test_1 = 2131558785;
    public static int spring_dot_layout = 2131558788;
    public static int toot_tip_show_ai_result = 2131558792;
    public static int ui_home_item_banner = 2131558793;
    public static int ui_home_item_list = 2131558794;
    public static int worm_dot_layout = 2131558799;
}
