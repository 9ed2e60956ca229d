/*
 * Holds a table of named int identifiers, one public static field per name, with no methods, so
 * other code reads a value just by naming the field. The fields are listed in ascending
 * character-code order of their names, and the values climb strictly with that order, so no two
 * fields share a number. Every value lies between 0x7f0800a9 and 0x7f080471, below the lowest
 * value in FontResources, so an identifier from one class never equals one from the other. None of
 * the fields is final, so each read fetches the field's current value at run time rather than a
 * copy fixed when the caller was compiled.
 */
package app.resources;

/**
 * The class is final and declares no constructor, so Java supplies the default public no-argument
 * one; the fields are static, so no instance is needed to read them.
 */
public final class DrawableResources {
    /**
     * Because this field and the others lack final, none is a constant expression, so a switch
     * statement cannot use them as case labels.
     */
    public static int ai_cartoon = 0x7f0800a9;

    /**
     * The value here, 0x7f0800d6, is 45 above the one before it, so the values are distinct but
     * not consecutive, and no field in this class holds the skipped numbers.
     */
    public static int allow_access_photos = 0x7f0800d6;

    /**
     * background_apply sorts before bad_01 because 'c' precedes 'd' at the third character, and
     * its value 0x7f08012e is one below bad_01's 0x7f08012f, keeping name order and value order in
     * step.
     */
    public static int background_apply = 0x7f08012e;

    /**
     * bad_01 through bad_04 hold four consecutive values, 0x7f08012f to 0x7f080132; the
     * zero-padded two-digit suffix keeps their character order the same as their numeric order.
     */
    public static int bad_01 = 0x7f08012f;

    public static int bad_02 = 0x7f080130;

    public static int bad_03 = 0x7f080131;

    public static int bad_04 = 0x7f080132;

    public static int bg_alarm_lock = 0x7f080133;

    public static int bg_alarm_lock_top = 0x7f080134;

    public static int bg_app = 0x7f080135;

    public static int bg_back_new = 0x7f080136;

    public static int bg_before_after = 0x7f080137;

    public static int bg_black_border_white = 0x7f080138;

    public static int bg_border_best_sale = 0x7f080139;

    public static int bg_border_bottom_premium = 0x7f08013a;

    /**
     * A name that extends another, as this one extends bg_border_bottom_premium, sorts directly
     * after it and takes the next value: 0x7f08013b after 0x7f08013a.
     */
    public static int bg_border_bottom_premium_1 = 0x7f08013b;

    public static int bg_border_bottom_recommend = 0x7f08013c;

    public static int bg_border_crop = 0x7f08013d;

    public static int bg_border_crop_selected = 0x7f08013e;

    public static int bg_border_crop_white = 0x7f08013f;

    /**
     * bg_border_gradient_2 and bg_border_gradient_3 come before bg_border_gray because 'd'
     * precedes 'y' after the shared "gra", giving 0x7f080140, 0x7f080141, then 0x7f080142.
     */
    public static int bg_border_gradient_2 = 0x7f080140;

    public static int bg_border_gradient_3 = 0x7f080141;

    public static int bg_border_gray = 0x7f080142;

    public static int bg_border_qa = 0x7f080143;

    public static int bg_border_qa_bottom = 0x7f080144;

    public static int bg_border_qa_top = 0x7f080145;

    public static int bg_border_round_ads = 0x7f080146;

    public static int bg_border_round_alarm = 0x7f080147;

    public static int bg_border_round_white = 0x7f080148;

    public static int bg_border_round_white_bg_blue = 0x7f080149;

    public static int bg_border_round_white_bg_gray = 0x7f08014a;

    public static int bg_border_unlock = 0x7f08014b;

    public static int bg_border_white = 0x7f08014c;

    public static int bg_bottom_premium = 0x7f08014d;

    public static int bg_bottom_sheet = 0x7f08014e;

    public static int bg_bottom_sheet_black = 0x7f08014f;

    public static int bg_bottom_view_premium = 0x7f080150;

    public static int bg_bottom_view_premium_round_50 = 0x7f080151;

    public static int bg_button_change_photo = 0x7f080152;

    public static int bg_button_discount_gradient = 0x7f080153;

    public static int bg_button_gender = 0x7f080154;

    public static int bg_button_gender_selected = 0x7f080155;

    public static int bg_button_gender_un_selected = 0x7f080156;

    /**
     * bg_button_generate follows the three bg_button_gender fields because 'd' sorts before 'e'
     * after "gen", so its 0x7f080157 comes after 0x7f080156.
     */
    public static int bg_button_generate = 0x7f080157;

    public static int bg_button_got_it = 0x7f080158;

    public static int bg_button_gradient = 0x7f080159;

    public static int bg_button_gradient_45 = 0x7f08015a;

    public static int bg_button_gradient_hot_color = 0x7f08015b;

    public static int bg_button_gradient_hot_color_22 = 0x7f08015c;

    public static int bg_button_gradient_new = 0x7f08015d;

    public static int bg_button_gradient_premium = 0x7f08015e;

    public static int bg_button_menu_home = 0x7f08015f;

    public static int bg_button_menu_home_new = 0x7f080160;

    public static int bg_button_menu_home_new_1 = 0x7f080161;

    public static int bg_button_premium = 0x7f080162;

    public static int bg_button_premium_new = 0x7f080163;

    public static int bg_button_primary = 0x7f080164;

    public static int bg_button_round_gradient = 0x7f080165;

    public static int bg_button_round_gradient_15 = 0x7f080166;

    public static int bg_button_round_gray_15 = 0x7f080167;

    public static int bg_button_round_white_15 = 0x7f080168;

    /**
     * bg_button_round_white_15dsp sits between the _15 and _20 variants: the shared "15" puts it
     * after _15, and '1' before '2' puts it ahead of _20, giving 0x7f080168, 0x7f080169,
     * 0x7f08016a.
     */
    public static int bg_button_round_white_15dsp = 0x7f080169;

    public static int bg_button_round_white_20 = 0x7f08016a;

    public static int bg_button_secondary = 0x7f08016b;

    public static int bg_button_small = 0x7f08016c;

    public static int bg_button_tertiary = 0x7f08016d;

    public static int bg_button_white = 0x7f08016e;

    public static int bg_button_white_15 = 0x7f08016f;

    /**
     * bg_card_feedback is 0x7f080171, two above bg_button_white_15 at 0x7f08016f; no field in this
     * class holds 0x7f080170.
     */
    public static int bg_card_feedback = 0x7f080171;

    public static int bg_cartoon_thumb = 0x7f080172;

    public static int bg_check_premium = 0x7f080173;

    public static int bg_circle = 0x7f080174;

    public static int bg_circle_color_33 = 0x7f080175;

    public static int bg_circle_white = 0x7f080176;

    public static int bg_custom_thumb = 0x7f080177;

    public static int bg_custom_thumb_free_check = 0x7f080178;

    public static int bg_custom_thumb_free_un_check = 0x7f080179;

    public static int bg_custom_toast = 0x7f08017a;

    public static int bg_custom_track = 0x7f08017b;

    public static int bg_done = 0x7f08017c;

    public static int bg_feature_large = 0x7f08017d;

    public static int bg_feedback_add_photo = 0x7f08017e;

    public static int bg_feedback_content = 0x7f08017f;

    public static int bg_feedback_selected = 0x7f080180;

    public static int bg_feedback_unselect = 0x7f080181;

    /**
     * bg_gen_beauty_plus comes before bg_gender_female because the underscore, code 95, is below
     * 'd', code 100, at the seventh character.
     */
    public static int bg_gen_beauty_plus = 0x7f080182;

    public static int bg_gender_female = 0x7f080183;

    public static int bg_gender_male = 0x7f080184;

    public static int bg_gender_union = 0x7f080185;

    public static int bg_gradient_auto_slider = 0x7f080186;

    public static int bg_gradient_banner_premium = 0x7f080187;

    public static int bg_gradient_hoz_round = 0x7f080188;

    public static int bg_gradient_image_cartoon = 0x7f080189;

    public static int bg_gradient_item_ai_avatar = 0x7f08018a;

    public static int bg_gradient_item_result = 0x7f08018b;

    public static int bg_gradient_menu_home = 0x7f08018c;

    public static int bg_gradient_menu_onboarding = 0x7f08018d;

    public static int bg_gradient_sale_off = 0x7f08018e;

    public static int bg_halloween = 0x7f08018f;

    public static int bg_header_button_version = 0x7f080190;

    public static int bg_header_version = 0x7f080191;

    public static int bg_icon_primary = 0x7f080192;

    public static int bg_icon_secondary = 0x7f080193;

    /**
     * bg_import_multi (0x7f080194) lands between the bg_icon and bg_item groups, since 'm' falls
     * between 'c' and 't' after "bg_i".
     */
    public static int bg_import_multi = 0x7f080194;

    public static int bg_item_ai_avatar_bottom = 0x7f080195;

    public static int bg_item_ai_avatar_bottom_home = 0x7f080196;

    public static int bg_item_ai_avatar_bottom_selected = 0x7f080197;

    public static int bg_item_ai_avatar_home = 0x7f080198;

    public static int bg_item_ai_avatar_home_test = 0x7f080199;

    public static int bg_item_ai_avatar_selected = 0x7f08019a;

    public static int bg_item_premium_selected = 0x7f08019b;

    public static int bg_item_premium_selected_1 = 0x7f08019c;

    public static int bg_item_premium_selected_2 = 0x7f08019d;

    public static int bg_item_premium_selected_3 = 0x7f08019e;

    public static int bg_item_premium_selected_4 = 0x7f08019f;

    public static int bg_item_premium_selected_5 = 0x7f0801a0;

    public static int bg_line_ob = 0x7f0801a1;

    public static int bg_line_white = 0x7f0801a2;

    public static int bg_list_folder = 0x7f0801a3;

    public static int bg_list_menu = 0x7f0801a4;

    public static int bg_main_primary = 0x7f0801a5;

    public static int bg_mark_before_after = 0x7f0801a6;

    public static int bg_no_content = 0x7f0801a7;

    /**
     * The four bg_ob_N_feature fields follow bg_no_content because 'o' follows 'n', and they hold
     * 0x7f0801a8 through 0x7f0801ab in suffix order.
     */
    public static int bg_ob_1_feature = 0x7f0801a8;

    public static int bg_ob_2_feature = 0x7f0801a9;

    public static int bg_ob_3_feature = 0x7f0801aa;

    public static int bg_ob_4_feature = 0x7f0801ab;

    public static int bg_premium_best_seller = 0x7f0801ac;

    public static int bg_premium_gradient = 0x7f0801ad;

    public static int bg_premium_item = 0x7f0801ae;

    public static int bg_premium_item_selected = 0x7f0801af;

    public static int bg_premium_pro = 0x7f0801b0;

    /**
     * bg_processing_gradient precedes bg_progress because 'c' sorts before 'g' after "bg_pro", so
     * the values run 0x7f0801b1 then 0x7f0801b2.
     */
    public static int bg_processing_gradient = 0x7f0801b1;

    public static int bg_progress = 0x7f0801b2;

    /**
     * bg_result_good is 0x7f0801b4, skipping 0x7f0801b3 after bg_progress; no field in this class
     * holds the skipped number.
     */
    public static int bg_result_good = 0x7f0801b4;

    public static int bg_result_selected = 0x7f0801b5;

    public static int bg_round = 0x7f0801b6;

    public static int bg_round_gray_20 = 0x7f0801b7;

    public static int bg_round_gray_error = 0x7f0801b8;

    public static int bg_round_try_again = 0x7f0801b9;

    public static int bg_round_white = 0x7f0801ba;

    public static int bg_round_yelow = 0x7f0801bb;

    public static int bg_seek = 0x7f0801bc;

    public static int bg_seek_bar = 0x7f0801bd;

    public static int bg_show_case_beauty = 0x7f0801be;

    public static int bg_slider_compare = 0x7f0801bf;

    public static int bg_slider_compare_small = 0x7f0801c0;

    public static int bg_splashscreen = 0x7f0801c1;

    public static int bg_style_selected = 0x7f0801c2;

    public static int bg_sub = 0x7f0801c3;

    public static int bg_tertiary = 0x7f0801c4;

    public static int bg_tertiary_selected = 0x7f0801c5;

    public static int bg_text_onboarding = 0x7f0801c6;

    public static int bg_text_pro = 0x7f0801c7;

    public static int bg_try_now = 0x7f0801c8;

    /**
     * bgchange_crop__ic_bg_brush_1 sorts after every bg_ field because the underscore, code 95, is
     * below 'c', code 99, at the third character; its 0x7f0801c9 is one above bg_try_now's
     * 0x7f0801c8.
     */
    public static int bgchange_crop__ic_bg_brush_1 = 0x7f0801c9;

    /**
     * cicler_thumb_seek jumps to 0x7f0801d2, leaving the eight numbers 0x7f0801ca through
     * 0x7f0801d1 unassigned in this class.
     */
    public static int cicler_thumb_seek = 0x7f0801d2;

    public static int circular_dot_background = 0x7f0801d3;

    /**
     * crop_image_menu_crop is 0x7f080200, 45 above circular_dot_background's 0x7f0801d3.
     */
    public static int crop_image_menu_crop = 0x7f080200;

    public static int crop_image_menu_rotate_right = 0x7f080201;

    public static int custom_seekbar = 0x7f080202;

    public static int custom_seekbar_progress = 0x7f080203;

    public static int cycle_arrow = 0x7f080204;

    public static int cycle_arrow_small = 0x7f080205;

    /**
     * frame_34902__1_ precedes free_oval because 'a' sorts before 'e' at the third character,
     * giving 0x7f08020c and 0x7f08020d.
     */
    public static int frame_34902__1_ = 0x7f08020c;

    public static int free_oval = 0x7f08020d;

    /**
     * good_01 to good_04 take the four consecutive values 0x7f080213 to 0x7f080216, with the same
     * zero-padded suffixes as bad_01 to bad_04.
     */
    public static int good_01 = 0x7f080213;

    public static int good_02 = 0x7f080214;

    public static int good_03 = 0x7f080215;

    public static int good_04 = 0x7f080216;

    public static int home_bg = 0x7f080219;

    /**
     * ic_50_percent opens the ic_ block because digits, codes 48 to 57, sort below every lowercase
     * letter, so it takes 0x7f08021a ahead of ic_add_1.
     */
    public static int ic_50_percent = 0x7f08021a;

    public static int ic_add_1 = 0x7f08021b;

    public static int ic_add_photo = 0x7f08021c;

    public static int ic_ai_avatar = 0x7f08021d;

    public static int ic_alarm_button_star = 0x7f08021e;

    public static int ic_arrow_down = 0x7f080220;

    public static int ic_arrow_onboarding = 0x7f080222;

    public static int ic_arrow_right = 0x7f080223;

    public static int ic_arrow_up_home = 0x7f080225;

    public static int ic_back = 0x7f080226;

    /**
     * ic_bad_01 to ic_bad_04 use the same four suffixes as bad_01 to bad_04 and hold the
     * consecutive values 0x7f080227 to 0x7f08022a.
     */
    public static int ic_bad_01 = 0x7f080227;

    public static int ic_bad_02 = 0x7f080228;

    public static int ic_bad_03 = 0x7f080229;

    public static int ic_bad_04 = 0x7f08022a;

    public static int ic_category = 0x7f080231;

    public static int ic_change_photo = 0x7f080232;

    public static int ic_check = 0x7f080233;

    public static int ic_check_3 = 0x7f080234;

    public static int ic_check_red = 0x7f080235;

    public static int ic_china = 0x7f080236;

    /**
     * The thirteen ic_cir_ fields follow string order, not numeric order: ic_cir_1016 (0x7f080237)
     * precedes ic_cir_11 (0x7f080238) because '0' sorts before '1' at the second digit.
     */
    public static int ic_cir_1016 = 0x7f080237;

    public static int ic_cir_11 = 0x7f080238;

    /**
     * ic_cir_1610 comes before ic_cir_169 because, after the shared "16", '1' sorts below '9', so
     * 0x7f080239 precedes 0x7f08023a.
     */
    public static int ic_cir_1610 = 0x7f080239;

    public static int ic_cir_169 = 0x7f08023a;

    public static int ic_cir_23 = 0x7f08023b;

    public static int ic_cir_32 = 0x7f08023c;

    public static int ic_cir_34 = 0x7f08023d;

    public static int ic_cir_35 = 0x7f08023e;

    public static int ic_cir_43 = 0x7f08023f;

    public static int ic_cir_45 = 0x7f080240;

    public static int ic_cir_53 = 0x7f080241;

    public static int ic_cir_54 = 0x7f080242;

    public static int ic_cir_916 = 0x7f080243;

    /**
     * ic_close is 0x7f080246, three above ic_cir_916 at 0x7f080243; the two numbers between them
     * are unassigned in this class.
     */
    public static int ic_close = 0x7f080246;

    public static int ic_close_circle = 0x7f080247;

    public static int ic_close_outline = 0x7f080248;

    public static int ic_close_water_mark = 0x7f080249;

    public static int ic_crop = 0x7f08024a;

    public static int ic_dashboard_black_24dp = 0x7f08024b;

    public static int ic_diamond_v2 = 0x7f08024c;

    public static int ic_direction_right = 0x7f08024d;

    public static int ic_done = 0x7f08024e;

    public static int ic_download = 0x7f08024f;

    public static int ic_download_done = 0x7f080250;

    public static int ic_download_new = 0x7f080251;

    public static int ic_effect = 0x7f080252;

    public static int ic_effect_2 = 0x7f080253;

    public static int ic_effect_3 = 0x7f080254;

    public static int ic_effect_hover = 0x7f080255;

    public static int ic_effect_white = 0x7f080256;

    public static int ic_error = 0x7f080257;

    public static int ic_error_3 = 0x7f080258;

    public static int ic_event = 0x7f080259;

    public static int ic_face = 0x7f08025a;

    public static int ic_face_retouching = 0x7f08025b;

    public static int ic_feedback = 0x7f08025c;

    public static int ic_feedback_new = 0x7f08025d;

    public static int ic_female = 0x7f08025e;

    public static int ic_fire = 0x7f08025f;

    public static int ic_flash = 0x7f080260;

    public static int ic_flash_off = 0x7f080261;

    public static int ic_flash_on = 0x7f080262;

    public static int ic_flipback_new = 0x7f080263;

    public static int ic_france = 0x7f080264;

    /**
     * ic_gen_beauty_plus precedes ic_gender by the same underscore rule as bg_gen_beauty_plus, and
     * ic_generate_success follows ic_gender_other because 'd' sorts before 'e' after "gen".
     */
    public static int ic_gen_beauty_plus = 0x7f080265;

    public static int ic_gender = 0x7f080266;

    public static int ic_gender_other = 0x7f080267;

    public static int ic_generate_success = 0x7f080268;

    public static int ic_germany = 0x7f080269;

    public static int ic_group_star = 0x7f08026a;

    public static int ic_history = 0x7f08026b;

    public static int ic_history_hover = 0x7f08026c;

    public static int ic_home = 0x7f08026d;

    public static int ic_home_black_24dp = 0x7f08026e;

    /**
     * ic_india is 0x7f080270, skipping 0x7f08026f after ic_home_black_24dp.
     */
    public static int ic_india = 0x7f080270;

    public static int ic_language = 0x7f080272;

    public static int ic_launcher_background = 0x7f080273;

    public static int ic_launcher_foreground = 0x7f080274;

    public static int ic_launcher_round_background = 0x7f080275;

    public static int ic_like = 0x7f080276;

    public static int ic_lock = 0x7f080277;

    public static int ic_loop = 0x7f080278;

    public static int ic_male = 0x7f08027c;

    public static int ic_maskk = 0x7f08027d;

    public static int ic_menu = 0x7f08027e;

    public static int ic_menu_camera = 0x7f08027f;

    public static int ic_menu_gallery = 0x7f080280;

    public static int ic_menu_slideshow = 0x7f080281;

    public static int ic_message_question = 0x7f080282;

    public static int ic_next_explore = 0x7f080288;

    public static int ic_next_three_arrow = 0x7f080289;

    public static int ic_no_image_pick_image = 0x7f08028a;

    public static int ic_not_recommend = 0x7f08028b;

    public static int ic_notifications_black_24dp = 0x7f08028c;

    public static int ic_oval = 0x7f08028d;

    public static int ic_photo = 0x7f08028e;

    public static int ic_policy = 0x7f08028f;

    public static int ic_portugal = 0x7f080290;

    /**
     * ic_premium_5 through ic_premium_9 come before ic_premium_desc_1 because digits sort below
     * 'd', so 0x7f080291 to 0x7f080295 precede 0x7f080296.
     */
    public static int ic_premium_5 = 0x7f080291;

    public static int ic_premium_6 = 0x7f080292;

    public static int ic_premium_7 = 0x7f080293;

    public static int ic_premium_8 = 0x7f080294;

    public static int ic_premium_9 = 0x7f080295;

    public static int ic_premium_desc_1 = 0x7f080296;

    public static int ic_premium_desc_2 = 0x7f080297;

    public static int ic_premium_desc_3 = 0x7f080298;

    public static int ic_premium_desc_4 = 0x7f080299;

    public static int ic_premium_setting = 0x7f08029a;

    public static int ic_premium_setting_2 = 0x7f08029b;

    public static int ic_premium_setting_3 = 0x7f08029c;

    public static int ic_privacy = 0x7f08029e;

    public static int ic_pro_diamond = 0x7f08029f;

    public static int ic_question_24 = 0x7f0802a0;

    public static int ic_radio_checked = 0x7f0802a1;

    public static int ic_radio_unchecked = 0x7f0802a2;

    /**
     * The five ic_ratio_ fields hold 0x7f0802a5 to 0x7f0802a9 in suffix string order 11, 34, 43,
     * 45, 54, and 0x7f0802a3 and 0x7f0802a4 after ic_radio_unchecked are unassigned in this class.
     */
    public static int ic_ratio_11 = 0x7f0802a5;

    public static int ic_ratio_34 = 0x7f0802a6;

    public static int ic_ratio_43 = 0x7f0802a7;

    public static int ic_ratio_45 = 0x7f0802a8;

    public static int ic_ratio_54 = 0x7f0802a9;

    /**
     * ic_re_generate (0x7f0802aa) sorts before ic_rec (0x7f0802ab) because the underscore, code
     * 95, is below 'c', code 99.
     */
    public static int ic_re_generate = 0x7f0802aa;

    public static int ic_rec = 0x7f0802ab;

    public static int ic_recommend = 0x7f0802ac;

    public static int ic_recommend_tips = 0x7f0802ad;

    public static int ic_result_dislike = 0x7f0802ae;

    public static int ic_result_like = 0x7f0802af;

    public static int ic_robot = 0x7f0802b0;

    public static int ic_robot_1 = 0x7f0802b1;

    public static int ic_russia = 0x7f0802b2;

    public static int ic_setting = 0x7f0802b4;

    public static int ic_share = 0x7f0802b5;

    public static int ic_slider_before_after = 0x7f0802b6;

    public static int ic_space_new = 0x7f0802b7;

    public static int ic_spain = 0x7f0802b8;

    public static int ic_splash = 0x7f0802b9;

    public static int ic_star_empty = 0x7f0802ba;

    public static int ic_star_rate = 0x7f0802bb;

    public static int ic_sub = 0x7f0802bc;

    public static int ic_switch_off = 0x7f0802bd;

    public static int ic_text_go_ai_pro = 0x7f0802be;

    public static int ic_text_pro = 0x7f0802bf;

    public static int ic_tick_choose = 0x7f0802c0;

    public static int ic_tv_ads = 0x7f0802c1;

    public static int ic_uk = 0x7f0802c2;

    public static int ic_union = 0x7f0802c3;

    public static int ic_unlimited_styles = 0x7f0802c4;

    public static int ic_watch_ad = 0x7f0802c6;

    public static int ic_watch_ad_play = 0x7f0802c7;

    public static int ic_wifi_err = 0x7f0802c8;

    /**
     * img and its extensions img_1 and img_2 run 0x7f0802ca to 0x7f0802cc, and their digit
     * suffixes place them ahead of img_avatar_halloween.
     */
    public static int img = 0x7f0802ca;

    public static int img_1 = 0x7f0802cb;

    public static int img_2 = 0x7f0802cc;

    public static int img_avatar_halloween = 0x7f0802cd;

    public static int img_bell = 0x7f0802ce;

    public static int img_btn_try = 0x7f0802cf;

    public static int img_event = 0x7f0802d0;

    public static int img_text_event = 0x7f0802d1;

    public static int item_category_selected = 0x7f0802d3;

    public static int like = 0x7f0802d4;

    public static int manmarumix_land = 0x7f0802e0;

    /**
     * onboarding01 is 0x7f0803c2, 226 above manmarumix_land's 0x7f0802e0, the widest step between
     * neighbours in this class; onboarding01 to onboarding03 then run consecutively.
     */
    public static int onboarding01 = 0x7f0803c2;

    public static int onboarding02 = 0x7f0803c3;

    public static int onboarding03 = 0x7f0803c4;

    public static int overlay_circle = 0x7f0803c5;

    public static int place_holder = 0x7f0803cb;

    public static int premium_banner = 0x7f0803cd;

    /**
     * Each r_A_B that has an r_A_B_se partner sits one below it, for example r_10_16 at 0x7f0803ce
     * and r_10_16_se at 0x7f0803cf, because appending _se puts the longer name directly after the
     * shorter.
     */
    public static int r_10_16 = 0x7f0803ce;

    public static int r_10_16_se = 0x7f0803cf;

    public static int r_16_10 = 0x7f0803d0;

    public static int r_16_10_se = 0x7f0803d1;

    public static int r_16_9 = 0x7f0803d2;

    public static int r_16_9_se = 0x7f0803d3;

    /**
     * r_19_16 sorts after r_16_9_se and before r_1_1 because '9', code 57, is below the
     * underscore, code 95, at the fourth character, so it takes 0x7f0803d4 between them.
     */
    public static int r_19_16 = 0x7f0803d4;

    public static int r_1_1 = 0x7f0803d5;

    public static int r_1_1_se = 0x7f0803d6;

    public static int r_2_3 = 0x7f0803d7;

    public static int r_2_3_se = 0x7f0803d8;

    public static int r_3_2 = 0x7f0803d9;

    public static int r_3_2_se = 0x7f0803da;

    public static int r_3_4 = 0x7f0803db;

    public static int r_3_4_se = 0x7f0803dc;

    public static int r_3_5 = 0x7f0803dd;

    public static int r_3_5_se = 0x7f0803de;

    public static int r_4_3 = 0x7f0803df;

    public static int r_4_3_se = 0x7f0803e0;

    public static int r_4_5 = 0x7f0803e1;

    public static int r_4_5_se = 0x7f0803e2;

    public static int r_5_3 = 0x7f0803e3;

    public static int r_5_3_se = 0x7f0803e4;

    public static int r_5_4 = 0x7f0803e5;

    public static int r_5_4_se = 0x7f0803e6;

    public static int r_9_16 = 0x7f0803e7;

    public static int r_9_16_se = 0x7f0803e8;

    /**
     * r__un_free (0x7f0803e9) follows every r_ field whose third character is a digit, because its
     * second underscore, code 95, is above all digits, and it precedes r_custom because 'c' is
     * above the underscore.
     */
    public static int r__un_free = 0x7f0803e9;

    public static int r_custom = 0x7f0803ea;

    public static int r_free_se = 0x7f0803eb;

    public static int r_free_unselected = 0x7f0803ec;

    /**
     * The thirteen r_un_ fields carry the same suffixes, in the same order, as the ic_cir_ fields
     * and run consecutively from 0x7f0803ed to 0x7f0803f9.
     */
    public static int r_un_1016 = 0x7f0803ed;

    public static int r_un_11 = 0x7f0803ee;

    public static int r_un_1610 = 0x7f0803ef;

    public static int r_un_169 = 0x7f0803f0;

    public static int r_un_23 = 0x7f0803f1;

    public static int r_un_32 = 0x7f0803f2;

    public static int r_un_34 = 0x7f0803f3;

    public static int r_un_35 = 0x7f0803f4;

    public static int r_un_43 = 0x7f0803f5;

    public static int r_un_45 = 0x7f0803f6;

    public static int r_un_53 = 0x7f0803f7;

    public static int r_un_54 = 0x7f0803f8;

    public static int r_un_916 = 0x7f0803f9;

    /**
     * rate_star_full (0x7f0803fa) follows every r_ field because the underscore, code 95, is below
     * 'a', code 97, at the second character.
     */
    public static int rate_star_full = 0x7f0803fa;

    /**
     * rec_crop_free_rectangle takes 0x7f0803fc, skipping 0x7f0803fb, and precedes
     * rectangle_bottom_premium because the underscore sorts below 't' at the fourth character.
     */
    public static int rec_crop_free_rectangle = 0x7f0803fc;

    public static int rectangle_bottom_premium = 0x7f0803fd;

    public static int register_notice = 0x7f0803fe;

    public static int rounded_dialog = 0x7f0803ff;

    /**
     * seek_bar_custom and seek_bar_thumb precede seekbar_thumb because the underscore sorts below
     * 'b' at the fifth character, giving 0x7f080400, 0x7f080401, 0x7f080402.
     */
    public static int seek_bar_custom = 0x7f080400;

    public static int seek_bar_thumb = 0x7f080401;

    public static int seekbar_thumb = 0x7f080402;

    /**
     * side_nav_bar is 0x7f08040a, leaving the seven numbers 0x7f080403 through 0x7f080409
     * unassigned in this class.
     */
    public static int side_nav_bar = 0x7f08040a;

    public static int spring_dot_background = 0x7f08040b;

    public static int spring_dot_stroke_background = 0x7f08040c;

    public static int test = 0x7f08040d;

    /**
     * transparent is 0x7f080411, four above test's 0x7f08040d, so 0x7f08040e to 0x7f080410 are
     * unassigned in this class.
     */
    public static int transparent = 0x7f080411;

    /**
     * The welcome_ fields run 0x7f08046a to 0x7f08046f; the b group precedes the c group because
     * 'b' sorts before 'c', and within each group the digit orders them.
     */
    public static int welcome_b_1_after = 0x7f08046a;

    public static int welcome_b_2_after = 0x7f08046b;

    public static int welcome_b_3_after = 0x7f08046c;

    public static int welcome_c_1_before = 0x7f08046d;

    public static int welcome_c_2_before = 0x7f08046e;

    public static int welcome_c_3_before = 0x7f08046f;

    /**
     * The stroke variant sorts one place after its plain partner, 0x7f080471 after 0x7f080470, the
     * same pairing as spring_dot_background and spring_dot_stroke_background at 0x7f08040b and
     * 0x7f08040c.
     */
    public static int worm_dot_background = 0x7f080470;

    public static int worm_dot_stroke_background = 0x7f080471;
}
