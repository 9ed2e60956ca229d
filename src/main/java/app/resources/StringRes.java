/*
 * Maps string resource names to numeric identifiers, one mutable public static int per name, in
 * the same form as the layout and raw tables. The entries cover on-screen text and also names that
 * read as configuration keys. All of them sit in one sequence, with nothing in the type to tell
 * them apart. Names follow character-code order and values rise strictly with them, from
 * 2132017152 to 2132017999, so each value is unique and the whole range sits above RawRes and
 * below StyleRes.
 */
package app.resources;

/**
 * Declares no methods or constructor, so it holds state only in the static fields below. Because
 * the fields are not final, each read sees the value present at run time rather than a number
 * fixed into the caller at compile time. An assignment anywhere changes what all later readers
 * get, and switch statements cannot use these fields as case labels.
 */
public final class StringRes {
    /**
     * _off is first and holds the lowest value because the underscore, character code 95, sorts
     * before every lowercase letter, which start at 97.
     */
    public static int _off = 2132017152;
    /**
     * access_camera is 2132017180, 28 above _off, so the 27 values between them belong to no
     * field. Gaps like this mean ids cannot be computed by offset from a neighbour.
     */
    public static int access_camera = 2132017180;
    public static int access_photo = 2132017181;
    public static int action_settings = 2132017182;
    public static int add_features = 2132017183;
    public static int admob_app_id = 2132017184;
    public static int after = 2132017185;
    public static int ai_art_generator = 2132017186;
    public static int ai_avatar = 2132017187;
    public static int ai_is_processing = 2132017188;
    /**
     * alarm_notify_text jumps 55, from ai_is_processing's 2132017188 to 2132017243, one of the
     * larger holes in the sequence.
     */
    public static int alarm_notify_text = 2132017243;
    public static int album_name_all = 2132017244;
    public static int alert_notifications_default_prio_text = 2132017245;
    public static int alert_notifications_high_prio_text = 2132017246;
    public static int alert_notifications_title = 2132017247;
    public static int alert_notifications_turned_off = 2132017248;
    public static int alert_permission_post_notifications_text = 2132017249;
    public static int alert_permission_post_notifications_title = 2132017250;
    public static int all_photos = 2132017251;
    public static int all_style = 2132017252;
    public static int allow_access = 2132017253;
    /**
     * app_name is 2132017255 while allow_access is 2132017253, so 2132017254 is unassigned.
     * app_not_installed follows at 2132017256, and then are_you_sure jumps to 2132017270.
     */
    public static int app_name = 2132017255;
    public static int app_not_installed = 2132017256;
    public static int are_you_sure = 2132017270;
    public static int back_to_exit = 2132017272;
    public static int before = 2132017273;
    public static int best_seller = 2132017274;
    public static int btn_save = 2132017281;
    public static int bug_need_fix = 2132017282;
    /**
     * cancel, cancel_any_time and cancel_down_case take the consecutive values 2132017294 to
     * 2132017296, shortest name first because a prefix sorts before its extensions.
     */
    public static int cancel = 2132017294;
    public static int cancel_any_time = 2132017295;
    public static int cancel_down_case = 2132017296;
    public static int cannot_get_package_premium = 2132017297;
    public static int cannot_load_image = 2132017298;
    public static int category_banner_ad_unit_id = 2132017299;
    public static int change_language = 2132017300;
    public static int change_photo = 2132017301;
    /**
     * check_internet is 2132017305, so the three values 2132017302 to 2132017304 after
     * change_photo are unassigned.
     */
    public static int check_internet = 2132017305;
    public static int china = 2132017306;
    public static int choose_gender = 2132017307;
    public static int choose_gender_desc = 2132017308;
    public static int choose_language = 2132017309;
    public static int choose_style = 2132017310;
    /**
     * After this entry the sequence skips 41 unused values: connecting_to_server is 2132017357, 42
     * above 2132017315.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017315;
    public static int connecting_to_server = 2132017357;
    public static int content_generate_success = 2132017358;
    public static int continue_premium = 2132017359;
    public static int create_more_style = 2132017362;
    public static int create_your_own = 2132017363;
    public static int crop_banner_ad_unit_id = 2132017364;
    public static int crop_image_activity_title = 2132017365;
    public static int crop_image_menu_crop = 2132017366;
    public static int crop_image_menu_rotate_right = 2132017367;
    public static int crop_title = 2132017368;
    /**
     * Entries like this one, whose names suggest an identifier or key rather than text shown to
     * the user, are stored exactly like display strings. A caller has to know from the name which
     * kind it is reading.
     */
    public static int default_web_client_id = 2132017371;
    public static int discard_native_ad_unit_id = 2132017375;
    public static int discover_new_styles = 2132017376;
    public static int done = 2132017377;
    /**
     * email_support at 2132017396 is 19 above done, leaving 18 values between them unassigned.
     */
    public static int email_support = 2132017396;
    public static int english = 2132017397;
    public static int error_file_type = 2132017399;
    public static int error_no_video_activity = 2132017401;
    public static int error_over_count = 2132017402;
    public static int error_type_conflict = 2132017403;
    public static int exit_app = 2132017405;
    public static int facebook_app_id = 2132017410;
    public static int facebook_client_token = 2132017411;
    /**
     * The three feedback_desc_ and three feedback_reply_ entries take six consecutive values,
     * 2132017416 to 2132017421, even though the reply names jump from 1 to 4. The digit in a name
     * is part of the name only and does not predict its value.
     */
    public static int feedback_desc_1 = 2132017416;
    public static int feedback_desc_2 = 2132017417;
    public static int feedback_desc_3 = 2132017418;
    public static int feedback_reply_1 = 2132017419;
    public static int feedback_reply_4 = 2132017420;
    public static int feedback_reply_5 = 2132017421;
    public static int feedback_title = 2132017422;
    public static int female = 2132017423;
    public static int france = 2132017424;
    /**
     * gcm_defaultSenderId sits between france and gender because ordering compares character by
     * character, and in the second position 'c' precedes 'e'.
     */
    public static int gcm_defaultSenderId = 2132017425;
    public static int gender = 2132017426;
    public static int generate = 2132017427;
    public static int germany = 2132017428;
    public static int get_started = 2132017429;
    public static int go_to_set = 2132017430;
    public static int good_needs_improvement = 2132017431;
    public static int google_api_key = 2132017432;
    public static int google_app_id = 2132017433;
    public static int google_crash_reporting_api_key = 2132017434;
    public static int google_storage_bucket = 2132017435;
    public static int got_it = 2132017436;
    /**
     * history is 2132017438 after got_it at 2132017436, so 2132017437 is unassigned. Single holes
     * like this are frequent in the class.
     */
    public static int history = 2132017438;
    public static int history_no_content_desc = 2132017439;
    public static int home_banner_ad_unit_id = 2132017440;
    public static int if_not_save = 2132017442;
    public static int import_multi = 2132017443;
    public static int india = 2132017446;
    /**
     * The label_ block is one unbroken run: its 56 entries take 2132017448 through 2132017503 with
     * no hole.
     */
    public static int label_ai_enhancing = 2132017448;
    public static int label_base = 2132017449;
    public static int label_best_sale = 2132017450;
    public static int label_billed_once = 2132017451;
    public static int label_billed_once_2 = 2132017452;
    public static int label_content_ai_enhancing = 2132017453;
    public static int label_content_discard_result = 2132017454;
    public static int label_content_premium_1 = 2132017455;
    public static int label_content_premium_2 = 2132017456;
    public static int label_content_sorry_an_error_occurred = 2132017457;
    public static int label_continue = 2132017458;
    public static int label_crop_update_pro = 2132017459;
    public static int label_des_premium_free_trail = 2132017460;
    public static int label_des_premium_no_free_trail = 2132017461;
    public static int label_discard = 2132017462;
    public static int label_enable_free_trial = 2132017463;
    public static int label_explore = 2132017464;
    public static int label_faqs = 2132017465;
    public static int label_faster_processing_for_vip_user = 2132017466;
    public static int label_free_trial_enabled = 2132017467;
    public static int label_go_ai_pro = 2132017468;
    public static int label_go_pro = 2132017469;
    public static int label_join_ai_enhancer_pro = 2132017470;
    public static int label_large_face = 2132017471;
    public static int label_lifetime = 2132017472;
    public static int label_look_good = 2132017473;
    public static int label_meeyoo_pro = 2132017474;
    public static int label_move_this_bar = 2132017475;
    public static int label_no_ads = 2132017476;
    public static int label_not_recommend = 2132017477;
    public static int label_not_recommend_headshot_desc = 2132017478;
    public static int label_ok = 2132017479;
    public static int label_premium = 2132017480;
    public static int label_pro = 2132017481;
    public static int label_recommend_bad = 2132017482;
    public static int label_recommend_good = 2132017483;
    public static int label_recommend_headshot_desc = 2132017484;
    public static int label_restore_purchase = 2132017485;
    public static int label_save_90 = 2132017486;
    public static int label_select_gender = 2132017487;
    public static int label_select_image = 2132017488;
    public static int label_settings = 2132017489;
    public static int label_side_face = 2132017490;
    public static int label_small_face = 2132017491;
    public static int label_sorry_an_error_occurred = 2132017492;
    public static int label_tap_to_generate_more_ai = 2132017493;
    public static int label_tips = 2132017494;
    public static int label_title_update_ai_enhancer = 2132017495;
    public static int label_try_again = 2132017496;
    public static int label_try_fast_processing = 2132017497;
    public static int label_unlimited_access_faster_processing_no_ads = 2132017498;
    public static int label_unlimited_styles = 2132017499;
    public static int label_unlock_enhancer_pro = 2132017500;
    public static int label_watch_an_ad = 2132017501;
    public static int label_weekly = 2132017502;
    public static int label_yearly = 2132017503;
    /**
     * lable_ names follow every label_ name because their third letters compare 'b' before 'l'.
     * The run continues without a break through 2132017504, 2132017505 and language at 2132017506.
     */
    public static int lable_title_discard_result = 2132017504;
    public static int lable_warning_style_exits = 2132017505;
    public static int language = 2132017506;
    public static int language_native_ad_unit_id = 2132017507;
    public static int let_start = 2132017508;
    public static int library_banner_ad_unit_id = 2132017509;
    public static int loading = 2132017519;
    public static int loading_ads = 2132017520;
    public static int low_quality_of_results = 2132017521;
    /**
     * male jumps 23, from low_quality_of_results at 2132017521 to 2132017544, and menu_gallery
     * then jumps 49 more to 2132017593.
     */
    public static int male = 2132017544;
    public static int menu_gallery = 2132017593;
    public static int menu_home = 2132017594;
    public static int menu_slideshow = 2132017595;
    public static int message_cut_img_error = 2132017596;
    public static int month = 2132017598;
    /**
     * multiple is 2132017661, 63 above month at 2132017598, the second-widest step in this class.
     */
    public static int multiple = 2132017661;
    public static int nav_header_desc = 2132017667;
    public static int nav_header_subtitle = 2132017668;
    public static int nav_header_title = 2132017669;
    public static int navigation_drawer_close = 2132017670;
    public static int navigation_drawer_open = 2132017671;
    public static int next = 2132017673;
    public static int no = 2132017674;
    public static int no_content_here = 2132017675;
    public static int not_recommend_desc1 = 2132017676;
    public static int not_save_desc = 2132017677;
    public static int not_save_desc2 = 2132017678;
    public static int not_save_yet = 2132017679;
    /**
     * The three notification_channel_ entries take 2132017682 to 2132017684, ordered default,
     * high, low by spelling rather than by the priority their names describe.
     */
    public static int notification_channel_default_prio = 2132017682;
    public static int notification_channel_high_prio = 2132017683;
    public static int notification_channel_low_prio = 2132017684;
    public static int ok = 2132017698;
    /**
     * Within each numbered onboard_ pair the sub_title entry comes first, as in 2132017700 before
     * 2132017701, because 's' precedes 't'.
     */
    public static int onboard_1_sub_title = 2132017700;
    public static int onboard_1_title = 2132017701;
    public static int onboard_2_sub_title = 2132017702;
    public static int onboard_2_title = 2132017703;
    public static int onboard_3_sub_title = 2132017704;
    public static int onboard_3_title = 2132017705;
    /**
     * The onboard_b_ entries follow onboard_3_ because digits, codes 48 to 57, sort before every
     * letter. onboard_native_ and onboard_v2_ come after in the same way, and the whole onboard_
     * group runs unbroken from 2132017700 to 2132017715.
     */
    public static int onboard_b_1_title = 2132017706;
    public static int onboard_b_2_title = 2132017707;
    public static int onboard_b_3_title = 2132017708;
    public static int onboard_b_4_title = 2132017709;
    public static int onboard_native_1_ad_unit_id = 2132017710;
    public static int onboard_native_2_ad_unit_id = 2132017711;
    public static int onboard_v2_b_1_title = 2132017712;
    public static int onboard_v2_b_2_title = 2132017713;
    public static int onboard_v2_b_3_title = 2132017714;
    public static int onboard_v2_b_4_title = 2132017715;
    public static int other = 2132017716;
    /**
     * per_week and per_year are adjacent at 2132017722 and 2132017723, six above other at
     * 2132017716.
     */
    public static int per_week = 2132017722;
    public static int per_year = 2132017723;
    public static int perfect_any_photo = 2132017724;
    public static int photo_grid_capture = 2132017732;
    public static int photo_loading = 2132017733;
    public static int photo_quality = 2132017734;
    public static int photo_save_failed = 2132017735;
    public static int photo_saved_to = 2132017736;
    public static int pick_image_intent_chooser_title = 2132017737;
    public static int please_enter_least_8_characters = 2132017738;
    public static int please_waiting = 2132017739;
    public static int policy_link = 2132017740;
    public static int portugal = 2132017741;
    public static int premium = 2132017743;
    /**
     * premium_3_3_days_free follows premium directly, at 2132017744, because a name sorts after
     * any shorter name that is its own prefix. The five premium_desc_ entries then take 2132017746
     * to 2132017750.
     */
    public static int premium_3_3_days_free = 2132017744;
    public static int premium_3_desc_billed_once = 2132017745;
    public static int premium_desc_1 = 2132017746;
    public static int premium_desc_2 = 2132017747;
    public static int premium_desc_3 = 2132017748;
    public static int premium_desc_4 = 2132017749;
    public static int premium_desc_5 = 2132017750;
    public static int premium_inter_ad_unit_id = 2132017751;
    public static int premium_unlock_title = 2132017752;
    public static int premium_weekly_desc = 2132017753;
    public static int premium_yearly_desc = 2132017754;
    public static int preparing_photos = 2132017755;
    public static int preview_banner_ad_unit_id = 2132017756;
    public static int preview_reward_ad_unit_id = 2132017757;
    public static int privacy_policy = 2132017758;
    public static int pro = 2132017759;
    public static int pro_save = 2132017760;
    public static int process_image_failed = 2132017761;
    public static int processing = 2132017762;
    public static int processing_banner_ad_unit_id = 2132017763;
    public static int processing_desc = 2132017764;
    public static int processing_header = 2132017765;
    public static int processing_native_ad_unit_id = 2132017766;
    public static int processing_title = 2132017767;
    public static int project_id = 2132017768;
    public static int purchase_failed = 2132017769;
    public static int purchase_successful = 2132017770;
    public static int rate = 2132017773;
    public static int rate_button = 2132017774;
    public static int rate_desc = 2132017775;
    public static int rate_title = 2132017776;
    public static int rate_us = 2132017777;
    public static int recommend = 2132017778;
    public static int recommend_bad = 2132017779;
    public static int recommend_desc1 = 2132017780;
    public static int recommend_good = 2132017781;
    public static int recommend_title1 = 2132017782;
    /**
     * The four registration_failed entries are consecutive from 2132017783, and the bare name
     * comes first because it is a prefix of the other three.
     */
    public static int registration_failed = 2132017783;
    public static int registration_failed_desc_1 = 2132017784;
    public static int registration_failed_desc_2 = 2132017785;
    public static int registration_failed_desc_3 = 2132017786;
    public static int reminder_with_no_description = 2132017787;
    public static int restore_purchase = 2132017790;
    public static int restore_purchase_successful = 2132017791;
    public static int result = 2132017792;
    public static int result_banner_ad_unit_id = 2132017793;
    public static int result_good = 2132017794;
    public static int result_reward_ad_unit_id = 2132017795;
    /**
     * resum_app_open_ad_unit_id comes after result_reward_ad_unit_id because at the fifth
     * character 'l' precedes 'm'. Its value is 2132017796, one above its neighbour.
     */
    public static int resum_app_open_ad_unit_id = 2132017796;
    public static int retry = 2132017797;
    public static int russia = 2132017798;
    public static int save = 2132017806;
    public static int save_all = 2132017807;
    public static int saved_banner_ad_unit_id = 2132017808;
    public static int saved_native_ad_unit_id = 2132017809;
    public static int saved_to_library = 2132017810;
    public static int see_more = 2132017815;
    public static int send = 2132017817;
    public static int send_feedback = 2132017818;
    public static int server_busy_try_again_10s = 2132017819;
    public static int share = 2132017820;
    public static int share_your_feedback = 2132017821;
    public static int slow_processing = 2132017824;
    public static int spain = 2132017825;
    public static int splash_banner_ad_unit_id = 2132017826;
    public static int splash_inter_1_ad_unit_id = 2132017827;
    public static int splash_inter_2_ad_unit_id = 2132017828;
    public static int splash_native_banner_1_ad_unit_id = 2132017829;
    public static int splash_native_banner_2_ad_unit_id = 2132017830;
    public static int stay_here = 2132017832;
    public static int still_exit = 2132017833;
    public static int style_intro_banner_ad_unit_id = 2132017834;
    public static int style_not_found = 2132017835;
    public static int subscribe_for = 2132017836;
    public static int subscription_automatically = 2132017837;
    /**
     * supper_realistic is 2132017839, so 2132017838, after subscription_automatically, is
     * unassigned.
     */
    public static int supper_realistic = 2132017839;
    public static int syncing_all_photos = 2132017841;
    public static int take_a_selfie = 2132017843;
    public static int term_link = 2132017845;
    public static int terms_of_use = 2132017846;
    public static int text_tool_custom = 2132017847;
    public static int thank_for_feedback = 2132017848;
    public static int thank_for_rate = 2132017849;
    public static int then = 2132017850;
    public static int this_an_issue = 2132017851;
    public static int title_activity_main = 2132017852;
    public static int title_dashboard = 2132017853;
    public static int title_home = 2132017854;
    public static int title_notifications = 2132017855;
    public static int try_for_free = 2132017856;
    public static int try_it_now = 2132017857;
    public static int try_now = 2132017858;
    /**
     * txt_all_image is 2132017972, 114 above try_now at 2132017858, the widest step in the class.
     * The 113 values between them belong to no field here.
     */
    public static int txt_all_image = 2132017972;
    public static int understood = 2132017973;
    public static int unlock_pro = 2132017974;
    public static int unsupported_operation = 2132017975;
    public static int update_photo = 2132017976;
    public static int upload_photo = 2132017977;
    /**
     * validation_alarm_type is 2132017980, three above upload_photo at 2132017977. From here to
     * the end of the class the values step by one or two.
     */
    public static int validation_alarm_type = 2132017980;
    public static int validation_hour = 2132017981;
    public static int validation_minute = 2132017982;
    public static int version = 2132017983;
    public static int vietnamese = 2132017984;
    public static int wait_to_long = 2132017985;
    public static int want_exit_app = 2132017986;
    public static int warning_regen = 2132017987;
    public static int watch_ads = 2132017988;
    public static int watch_an_ads = 2132017989;
    public static int week = 2132017991;
    /**
     * This entry takes 2132017993 after week at 2132017991, leaving 2132017992 unassigned.
     */
    public static int what_issues_are_you_experiencing_which_the_results = 2132017993;
    public static int year = 2132017994;
    public static int yearbook_trend = 2132017995;
    public static int yes = 2132017996;
    public static int yes_exit = 2132017997;
    public static int you_have_not_active = 2132017998;
    /**
     * your_photo_is_saved holds 2132017999, the last and highest value here. StyleRes starts 64702
     * higher.
     */
    public static int your_photo_is_saved = 2132017999;
}
