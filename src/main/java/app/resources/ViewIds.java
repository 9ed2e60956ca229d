/*
 * Holds a flat table of named integer identifiers as public static int fields on one final class,
 * which other code reads as ViewIds.name. Each field is a mutable class variable, not a constant:
 * it lives in one shared slot that is set when the class is initialized, any code may reassign it,
 * and every later reader sees the new value. No method or logic sits here, so nothing checks,
 * groups or converts the values. The fields are listed in ASCII order of their names, and their
 * starting values rise in that same order with gaps, so no two fields start out equal.
 */
package app.resources;

/**
 * Declared final, so no subclass can add or hide fields. No constructor is written, so Java
 * supplies a public no-argument one. An instance made with it holds no state, because every field
 * is static and belongs to the class itself. Because the fields are not final, they are not
 * constant expressions. They cannot serve as case labels in a switch, so any code that matches an
 * incoming int against these fields has to use if/else comparisons or a lookup built at run time.
 */
public final class ViewIds {

  /**
   * The names that start with a capital letter come first because ASCII puts uppercase letters
   * before lowercase ones. That is why CropOverlayView holds the smallest starting value,
   * 2131361798, and CropProgressBar holds the next one, 2131361799. The rising order of values
   * follows the same character ordering all the way down the table.
   */
  public static int CropOverlayView = 2131361798;
  public static int CropProgressBar = 2131361799;
  /**
   * ImageView_image is a separate field from imageView (2131362351) and image (2131362348). Its
   * starting value is 2131361805, so a lookup that picks the wrong one of these similar names gets
   * a different number, and nothing here raises an error.
   */
  public static int ImageView_image = 2131361805;
  public static int action_settings = 2131361878;
  public static int adViewContainer = 2131361883;
  /**
   * The name ad_app_icon sorts after adViewContainer because 'V' (86) comes before '_' (95) in
   * ASCII. Their values follow the same order: adViewContainer is 2131361883 and ad_app_icon is
   * 2131361885.
   */
  public static int ad_app_icon = 2131361885;
  public static int ad_body = 2131361886;
  public static int ad_call_to_action = 2131361887;
  public static int ad_headline = 2131361892;
  public static int ad_media = 2131361893;
  public static int ad_notification_view = 2131361894;
  /**
   * The name addFreeTrial sorts after ad_notification_view because '_' (95) comes before 'd'
   * (100). The value jumps from 2131361894 to 2131361903, which leaves eight numbers between them
   * that no field in this table uses.
   */
  public static int addFreeTrial = 2131361903;
  public static int adsContain = 2131361906;
  public static int adsNative = 2131361907;
  /**
   * This name is too long for one line, so its initializer continues on the next line. This field
   * and the three that follow hold the consecutive values 2131361908 to 2131361911, in the order
   * 16, 17, 19, 20 of their name suffixes.
   */
  public static int aistudio_aiheadshot_aiart_ui_widget_TextViewApp16 =
      2131361908;
  public static int aistudio_aiheadshot_aiart_ui_widget_TextViewApp17 =
      2131361909;
  public static int aistudio_aiheadshot_aiart_ui_widget_TextViewApp19 =
      2131361910;
  public static int aistudio_aiheadshot_aiart_ui_widget_TextViewApp20 =
      2131361911;
  /**
   * The value here jumps from 2131361911 to 2131361954. Gaps like this one show that the values
   * are not a dense run, so they cannot be turned into array positions by subtracting the first
   * value.
   */
  public static int album_cover = 2131361954;
  public static int album_media_count = 2131361955;
  public static int album_name = 2131361956;
  public static int all = 2131361959;
  public static int background = 2131361998;
  public static int banner = 2131361999;
  public static int barProgress = 2131362005;
  public static int bestSale = 2131362011;
  public static int body = 2131362013;
  public static int bottom = 2131362014;
  public static int bottomCategory = 2131362015;
  public static int bottomCrop = 2131362016;
  public static int bottomFake = 2131362017;
  public static int bottomSheetAllowGallery = 2131362018;
  public static int bottomSheetRecommend = 2131362019;
  public static int bottomSheetWatchAd = 2131362020;
  public static int bottomStyle = 2131362021;
  public static int bottomStyle1 = 2131362022;
  public static int bottomStyle2 = 2131362023;
  public static int btnBeautifier = 2131362035;
  public static int btnCamera = 2131362036;
  public static int btnCapture = 2131362038;
  public static int btnChangePhoto = 2131362039;
  public static int btnChooseLanguage = 2131362040;
  /**
   * btnClose (2131362041), btn_close (2131362077) and close (2131362121) are three separate fields
   * whose names differ only in prefix or separator. They hold different numbers, so swapping one
   * for another compiles and runs but refers to a different value.
   */
  public static int btnClose = 2131362041;
  public static int btnCropEclipse = 2131362042;
  public static int btnCropRect = 2131362043;
  public static int btnFeedback = 2131362045;
  public static int btnFemale = 2131362046;
  public static int btnFlash = 2131362047;
  public static int btnFlipback = 2131362048;
  public static int btnFreeOval = 2131362049;
  public static int btnFreeRectangle = 2131362050;
  public static int btnGender = 2131362051;
  public static int btnGenerate = 2131362052;
  public static int btnGetstarted = 2131362053;
  public static int btnHome = 2131362054;
  public static int btnMale = 2131362055;
  public static int btnMenuHistory = 2131362056;
  public static int btnMenuHome = 2131362057;
  public static int btnNext = 2131362058;
  public static int btnOther = 2131362059;
  public static int btnPremium = 2131362060;
  public static int btnProcessMultiple = 2131362061;
  public static int btnRate = 2131362062;
  public static int btnRecommend = 2131362063;
  public static int btnRegen = 2131362064;
  public static int btnResultDislike = 2131362065;
  public static int btnResultLike = 2131362066;
  public static int btnSave = 2131362067;
  public static int btnScrollUp = 2131362068;
  public static int btnSeeMore = 2131362069;
  public static int btnSent = 2131362070;
  public static int btnSwitchCamera = 2131362071;
  public static int btnTryItNow = 2131362072;
  public static int btnTryNow = 2131362073;
  public static int btnTryPremium = 2131362074;
  /**
   * btnWelcomeNext and btnWelcomeNext2 hold 2131362075 and 2131362076. The trailing digit is part
   * of the name only; nothing here links the two fields.
   */
  public static int btnWelcomeNext = 2131362075;
  public static int btnWelcomeNext2 = 2131362076;
  /**
   * The name btn_close sorts after btnWelcomeNext2 because '_' (95) comes after every uppercase
   * letter in ASCII, and its value 2131362077 continues the rising sequence.
   */
  public static int btn_close = 2131362077;
  public static int btn_try = 2131362078;
  public static int btn_try_now_event = 2131362079;
  public static int cancel = 2131362091;
  public static int cardViewBrushBgChange = 2131362094;
  public static int center = 2131362097;
  public static int centerBottom = 2131362098;
  public static int centerBottomCrop = 2131362099;
  public static int centerCrop = 2131362100;
  public static int centerInside = 2131362101;
  public static int centerTop = 2131362102;
  public static int centerTopCrop = 2131362103;
  public static int checkTrail = 2131362109;
  public static int chooseGender = 2131362112;
  public static int close = 2131362121;
  public static int container = 2131362142;
  public static int content = 2131362143;
  public static int count = 2131362149;
  public static int cropImageView = 2131362152;
  public static int cropMagicView = 2131362153;
  public static int cropVideo = 2131362154;
  public static int crop_image_menu_crop = 2131362155;
  public static int crop_image_menu_rotate = 2131362156;
  public static int cta = 2131362157;
  public static int cvAiTool = 2131362162;
  public static int cvBanner = 2131362163;
  public static int cvDialogCustom2Root = 2131362164;
  public static int cvDialogCustomRoot = 2131362165;
  public static int cvGoPremium = 2131362166;
  public static int cvItemLanguageFLag = 2131362167;
  public static int cvItemLanguageNative = 2131362168;
  public static int cvItemNative = 2131362169;
  public static int cvItemPhotoLibrary = 2131362170;
  public static int cvLottie = 2131362171;
  public static int cvNativeAd = 2131362172;
  public static int cvSaveNativeAd = 2131362173;
  public static int delimiter = 2131362182;
  public static int discard = 2131362202;
  public static int dot = 2131362205;
  public static int dotsIndicator = 2131362206;
  public static int drawer_layout = 2131362215;
  public static int endInside = 2131362230;
  public static int fab = 2131362246;
  public static int feedbackAddFeature = 2131362248;
  public static int feedbackAddPhoto = 2131362249;
  public static int feedbackBug = 2131362250;
  public static int feedbackContent = 2131362251;
  public static int feedbackGood = 2131362252;
  public static int feedbackLowQuality = 2131362253;
  public static int feedbackOther = 2131362254;
  public static int feedbackPhoto = 2131362255;
  public static int feedbackPremium = 2131362256;
  public static int feedbackReply = 2131362257;
  public static int feedbackSlowProcessing = 2131362258;
  /**
   * feedbackStar1 to feedbackStar5 start at the consecutive values 2131362259 to 2131362263. So,
   * at start, feedbackStarN equals feedbackStar1 plus N minus 1; for example, star 4 is 2131362259
   * + 3 = 2131362262. Because the fields are mutable, arithmetic like this stops matching if any
   * one of them is reassigned.
   */
  public static int feedbackStar1 = 2131362259;
  public static int feedbackStar2 = 2131362260;
  public static int feedbackStar3 = 2131362261;
  public static int feedbackStar4 = 2131362262;
  public static int feedbackStar5 = 2131362263;
  public static int fitCenter = 2131362272;
  public static int fitEnd = 2131362273;
  public static int fitStart = 2131362274;
  public static int fitXY = 2131362276;
  public static int flBefore = 2131362280;
  public static int flHistory = 2131362281;
  public static int flImageView = 2131362282;
  public static int flLineBottom = 2131362283;
  public static int flMultiple = 2131362284;
  public static int flName = 2131362285;
  public static int flOverlay = 2131362286;
  public static int flPremiumLifetime = 2131362287;
  public static int flPremiumWeek = 2131362288;
  public static int flPremiumYear = 2131362289;
  public static int flPreview = 2131362290;
  public static int flSlider = 2131362291;
  public static int flSliderBottom = 2131362292;
  public static int flSliderTop = 2131362293;
  public static int fl_shadow_container = 2131362295;
  public static int frameAds = 2131362302;
  public static int frameCropImage = 2131362303;
  public static int frameImage = 2131362304;
  public static int gender = 2131362307;
  public static int goToAiPro = 2131362315;
  public static int header = 2131362323;
  public static int header2 = 2131362324;
  public static int header4 = 2131362325;
  public static int headline = 2131362327;
  public static int ibasPreview = 2131362336;
  public static int ibasView = 2131362337;
  public static int icMark = 2131362338;
  public static int icon = 2131362339;
  public static int icon_one = 2131362342;
  public static int icon_two = 2131362344;
  public static int image = 2131362348;
  public static int imageCard = 2131362349;
  public static int imageCropView = 2131362350;
  public static int imageView = 2131362351;
  /**
   * ASCII ordering places imageView12 and imageView15 before imageView2 and imageView7, because
   * the first digit is compared first. The values follow the names, not the numbers in them:
   * imageView2 is 2131362354, which is larger than imageView12 at 2131362352.
   */
  public static int imageView12 = 2131362352;
  public static int imageView15 = 2131362353;
  public static int imageView2 = 2131362354;
  public static int imageView7 = 2131362355;
  public static int img = 2131362360;
  public static int imgAfter = 2131362361;
  public static int imgAllFolderDown = 2131362362;
  public static int imgBack = 2131362363;
  public static int imgBackCropImage = 2131362364;
  public static int imgBanner = 2131362365;
  public static int imgBeautifier = 2131362366;
  public static int imgBefore = 2131362367;
  public static int imgBg = 2131362368;
  public static int imgBtnBackPickImage = 2131362369;
  public static int imgCategoryAvatar = 2131362370;
  public static int imgChangePhoto = 2131362371;
  public static int imgClose = 2131362372;
  public static int imgCloseWaterMark = 2131362373;
  public static int imgDialoPreviewClose = 2131362374;
  public static int imgFeedback = 2131362375;
  public static int imgFire = 2131362376;
  public static int imgFlipback = 2131362377;
  public static int imgGender = 2131362378;
  public static int imgHistory = 2131362379;
  public static int imgItemCartoonAI = 2131362380;
  public static int imgItemPhotoLibrary = 2131362381;
  public static int imgLanguageFlag = 2131362382;
  public static int imgLibraryExpand = 2131362383;
  public static int imgLoadImage = 2131362384;
  public static int imgLogo = 2131362385;
  public static int imgMaskLogo = 2131362386;
  public static int imgMenuHistory = 2131362387;
  public static int imgMenuHome = 2131362388;
  public static int imgMultiplePro = 2131362389;
  /**
   * imgNotRecommend1 to imgNotRecommend4 run from 2131362390 to 2131362393. Further down,
   * imgRecommend1 to imgRecommend3 run from 2131362401 to 2131362403. Each run is consecutive only
   * because no other name sorts between its members.
   */
  public static int imgNotRecommend1 = 2131362390;
  public static int imgNotRecommend2 = 2131362391;
  public static int imgNotRecommend3 = 2131362392;
  public static int imgNotRecommend4 = 2131362393;
  public static int imgPhotoUploadAvatar = 2131362394;
  public static int imgPhotoUploadClose = 2131362395;
  public static int imgPreview = 2131362396;
  public static int imgPreviewBack = 2131362397;
  public static int imgPreviewStyle = 2131362398;
  public static int imgRatio = 2131362399;
  public static int imgRatioOval = 2131362400;
  public static int imgRecommend1 = 2131362401;
  public static int imgRecommend2 = 2131362402;
  public static int imgRecommend3 = 2131362403;
  public static int imgRegen = 2131362404;
  public static int imgSettings = 2131362405;
  public static int imgSliderWelcome = 2131362406;
  public static int imgStarFull = 2131362407;
  public static int imgViewSelect = 2131362408;
  public static int imgViewSelectOval = 2131362409;
  public static int imgWatchAd = 2131362410;
  public static int img_avatar_halloween = 2131362411;
  public static int img_bg_halloween = 2131362412;
  public static int itemAds = 2131362426;
  public static int itemBottom = 2131362427;
  public static int itemClose = 2131362428;
  public static int itemContentUpdate = 2131362429;
  public static int itemPremiumPackage = 2131362430;
  public static int itemPremiumSetting = 2131362431;
  public static int itemPro = 2131362432;
  public static int itemSliderPreview = 2131362433;
  public static int itemTextView = 2131362434;
  public static int item_click_support = 2131362435;
  public static int ivAdd = 2131362437;
  public static int ivContent = 2131362438;
  public static int ivFreeOval = 2131362439;
  public static int ivFreeRectangle = 2131362440;
  public static int layout = 2131362446;
  public static int layoutBottomCrop = 2131362447;
  public static int layoutImageListFolderImageVertical = 2131362448;
  public static int layoutLoadingCenterCrop = 2131362449;
  public static int layout_event = 2131362450;
  public static int leftBottom = 2131362452;
  public static int leftBottomCrop = 2131362453;
  public static int leftCenter = 2131362454;
  public static int leftCenterCrop = 2131362455;
  public static int leftTop = 2131362457;
  public static int leftTopCrop = 2131362458;
  /**
   * There is no linearLayout2 field. linearLayout is 2131362466 and linearLayout3 is 2131362468,
   * so one number in between is unused by this table.
   */
  public static int linearLayout = 2131362466;
  public static int linearLayout3 = 2131362468;
  public static int linearLayout4 = 2131362469;
  public static int linearLayout5 = 2131362470;
  public static int linearLayout6 = 2131362471;
  public static int linearLayout7 = 2131362472;
  public static int linearLayout8 = 2131362473;
  public static int linearLayout9 = 2131362474;
  public static int linear_bottom = 2131362475;
  public static int llBottom = 2131362479;
  public static int llBtnDoneCropImage = 2131362480;
  public static int llCategoryContent = 2131362481;
  public static int llGoPremium = 2131362482;
  public static int llHomePremium = 2131362483;
  public static int llIconCamera = 2131362484;
  public static int llItemLanguage = 2131362485;
  public static int llLibraryHeader = 2131362486;
  public static int llLibraryHeaderTitle = 2131362487;
  public static int llLikeOrDislike = 2131362488;
  public static int llListData = 2131362489;
  public static int llLoadingPhoto = 2131362490;
  public static int llMainTool2 = 2131362491;
  public static int llMoreStyle = 2131362492;
  public static int llMultiple = 2131362493;
  public static int llNoContent = 2131362494;
  public static int llPremiumLifetime = 2131362495;
  public static int llPremiumPackage = 2131362496;
  public static int llPremiumWeek = 2131362497;
  public static int llPremiumYear = 2131362498;
  public static int llPreview = 2131362499;
  public static int llResultView = 2131362500;
  public static int llSettingFeedback = 2131362501;
  public static int llSettingLanguage = 2131362502;
  public static int llSettingPolicy = 2131362503;
  public static int llSettingRate = 2131362504;
  public static int llSettingTerms = 2131362505;
  public static int llShareFacebook = 2131362506;
  public static int llShareInstagram = 2131362507;
  public static int llShareOther = 2131362508;
  public static int llShareTwitter = 2131362509;
  public static int llStar = 2131362510;
  public static int llTitle = 2131362511;
  public static int llToolbarCropImage = 2131362512;
  public static int loading = 2131362514;
  public static int loading_dialog_tv = 2131362515;
  public static int lottie = 2131362517;
  public static int lottieAnimationView = 2131362518;
  public static int lottie_view = 2131362520;
  public static int main = 2131362523;
  public static int mainItem = 2131362524;
  /**
   * The value jumps from matrix at 2131362550 to media_view at 2131362737, a gap of 187. This is
   * the largest gap between neighbouring fields in this part of the table.
   */
  public static int matrix = 2131362550;
  public static int media_view = 2131362737;
  public static int mgImageIvAllFile = 2131362741;
  public static int mgImageLayoutContainRcv = 2131362742;
  public static int mgImageRcvListFolder = 2131362743;
  public static int mgImageTxListSizeFolder = 2131362744;
  public static int mgImageTxNameAllFolder = 2131362745;
  public static int mgImageViewBlurred = 2131362746;
  public static int mgLayoutViewSelectAction = 2131362747;
  public static int middle = 2131362748;
  public static int mobile_navigation = 2131362751;
  public static int mobile_navigation2 = 2131362752;
  public static int my_template = 2131362787;
  public static int my_template_a = 2131362788;
  public static int my_template_b = 2131362789;
  public static int name = 2131362790;
  public static int native_ad_view = 2131362800;
  public static int nav_gallery = 2131362808;
  public static int nav_home = 2131362809;
  public static int nav_host_fragment_activity_main = 2131362810;
  public static int nav_host_fragment_content_main = 2131362812;
  public static int nav_slideshow = 2131362813;
  public static int nav_view = 2131362814;
  public static int navigation_dashboard = 2131362821;
  public static int navigation_home = 2131362823;
  public static int navigation_notifications = 2131362824;
  public static int none = 2131362833;
  public static int notRecommendDesc = 2131362836;
  public static int off = 2131362840;
  public static int on = 2131362844;
  public static int onTouch = 2131362848;
  public static int oval = 2131362867;
  public static int pgLoadMore = 2131362885;
  public static int primary = 2131362896;
  public static int progress = 2131362897;
  public static int progressBar = 2131362898;
  public static int progressBar2 = 2131362899;
  public static int radioButtonWeek = 2131362905;
  public static int radioButtonYear = 2131362906;
  /**
   * rateStar1 to rateStar5 run from 2131362907 to 2131362911. They are a separate set from
   * feedbackStar1 to feedbackStar5, with different values.
   */
  public static int rateStar1 = 2131362907;
  public static int rateStar2 = 2131362908;
  public static int rateStar3 = 2131362909;
  public static int rateStar4 = 2131362910;
  public static int rateStar5 = 2131362911;
  public static int rating_bar = 2131362912;
  /**
   * The digits in these names sort as text: 11, 169, 34, 43, 45, 54, 916. So ratio11btn is
   * 2131362914 and ratio916btn is 2131362920, with the values in between following that text
   * order.
   */
  public static int ratio11btn = 2131362914;
  public static int ratio169btn = 2131362915;
  public static int ratio34btn = 2131362916;
  public static int ratio43btn = 2131362917;
  public static int ratio45btn = 2131362918;
  public static int ratio54btn = 2131362919;
  public static int ratio916btn = 2131362920;
  public static int rbItemLanguage = 2131362921;
  public static int recommendDesc = 2131362922;
  public static int rectangle = 2131362923;
  public static int recy_list_event = 2131362925;
  /**
   * recyclerView (2131362926) and recyclerview (2131362929) differ only in the case of one letter.
   * Java names are case-sensitive, so they are two independent fields with different values.
   */
  public static int recyclerView = 2131362926;
  public static int recyclerViewCrop = 2131362927;
  public static int recyclerview = 2131362929;
  public static int relativeLayout = 2131362930;
  public static int relativeLayout2 = 2131362931;
  public static int rightBottom = 2131362943;
  public static int rightBottomCrop = 2131362944;
  public static int rightCenter = 2131362945;
  public static int rightCenterCrop = 2131362946;
  public static int rightTop = 2131362948;
  public static int rightTopCrop = 2131362949;
  public static int rlCloseWaterMark = 2131362953;
  public static int rlItemPhotoLibrary = 2131362954;
  public static int rlViewBeauty = 2131362955;
  public static int rlViewWaterRoot = 2131362956;
  public static int root = 2131362957;
  public static int rootImageLib = 2131362958;
  public static int rootItem = 2131362959;
  public static int rootItemCartoonAI = 2131362960;
  public static int rootMainView = 2131362961;
  public static int rootView = 2131362962;
  public static int row_three = 2131362966;
  public static int row_two = 2131362967;
  public static int rvAllStyle = 2131362969;
  public static int rvButtonChooseFolder = 2131362970;
  public static int rvCartoonStyle = 2131362971;
  public static int rvCategories = 2131362972;
  public static int rvCategory = 2131362973;
  public static int rvFeedbackPhotos = 2131362974;
  public static int rvHistory = 2131362975;
  public static int rvHomeItemList = 2131362976;
  public static int rvLanguage = 2131362977;
  public static int rvLibrary = 2131362978;
  public static int rvListPickImage = 2131362979;
  public static int rvResult = 2131362980;
  public static int rvUIHome = 2131362981;
  public static int scanView = 2131362987;
  public static int secondary = 2131363004;
  public static int seekSlider = 2131363005;
  public static int seekbar = 2131363006;
  public static int shadow_layout = 2131363011;
  public static int shimmer = 2131363014;
  public static int showCaseResult = 2131363018;
  public static int sliderBanner = 2131363028;
  public static int spring_dot = 2131363049;
  public static int startInside = 2131363057;
  public static int statusBar = 2131363062;
  public static int sub = 2131363067;
  public static int svHome = 2131363072;
  public static int text = 2131363089;
  public static int textTest = 2131363096;
  /**
   * In the textView fields, textView4 (2131363108) follows textView24 (2131363106). The number
   * 2131363107 between them belongs to no field here.
   */
  public static int textView = 2131363098;
  public static int textView12 = 2131363099;
  public static int textView13 = 2131363100;
  public static int textView14 = 2131363101;
  public static int textView15 = 2131363102;
  public static int textView18 = 2131363103;
  public static int textView2 = 2131363104;
  public static int textView23 = 2131363105;
  public static int textView24 = 2131363106;
  public static int textView4 = 2131363108;
  public static int text_dashboard = 2131363112;
  public static int text_gallery = 2131363113;
  public static int text_notifications = 2131363117;
  public static int timeDay = 2131363127;
  public static int timeTitle = 2131363128;
  public static int title = 2131363129;
  public static int titleJoinAi = 2131363131;
  public static int title_history = 2131363132;
  public static int toolTipResult = 2131363135;
  public static int toolbar = 2131363136;
  public static int top = 2131363137;
  public static int tv = 2131363152;
  public static int tvAfter = 2131363153;
  public static int tvAllPhoto = 2131363154;
  public static int tvBefore = 2131363155;
  public static int tvBuyPremium = 2131363156;
  public static int tvCategoryName = 2131363157;
  public static int tvCategoryNumber = 2131363158;
  public static int tvCheckTrail = 2131363159;
  public static int tvDesc = 2131363160;
  public static int tvDialogCustom2Cancel = 2131363161;
  public static int tvDialogCustom2Continue = 2131363162;
  public static int tvDialogCustom2Desc = 2131363163;
  public static int tvDialogCustom2Desc2 = 2131363164;
  public static int tvDialogCustom2Title = 2131363165;
  public static int tvDialogCustomCancel = 2131363166;
  public static int tvDialogCustomContinue = 2131363167;
  public static int tvDialogCustomDesc = 2131363168;
  public static int tvDialogPreviewTitle = 2131363169;
  public static int tvFeatureLabel = 2131363170;
  public static int tvFeedbackHeader = 2131363171;
  public static int tvFreeOval = 2131363172;
  public static int tvFreeRectangle = 2131363173;
  public static int tvGender = 2131363174;
  public static int tvGoSetting = 2131363175;
  public static int tvHeader = 2131363176;
  public static int tvHeaderPro = 2131363177;
  public static int tvItemCartoonAIStyle = 2131363178;
  public static int tvItemLanguageName = 2131363179;
  public static int tvLibraryHeader = 2131363180;
  public static int tvLoading = 2131363181;
  /**
   * tvLoadingAd (2131363182) and tvLoadingAds (2131363183) differ by one trailing letter and hold
   * different values. tvLoading and tvLoadingMore also sit next to them as further separate
   * fields.
   */
  public static int tvLoadingAd = 2131363182;
  public static int tvLoadingAds = 2131363183;
  public static int tvLoadingMore = 2131363184;
  public static int tvMenuHistory = 2131363185;
  public static int tvMenuHome = 2131363186;
  public static int tvMultiple = 2131363187;
  public static int tvMultipleImport = 2131363188;
  public static int tvMultiplePro = 2131363189;
  public static int tvName = 2131363190;
  /**
   * tvOK (2131363191) and tvOk (2131363192) differ only in letter case. Uppercase 'K' sorts before
   * lowercase 'k', and that puts tvOK first.
   */
  public static int tvOK = 2131363191;
  public static int tvOk = 2131363192;
  public static int tvPercent = 2131363193;
  public static int tvPolicy = 2131363194;
  public static int tvPremium = 2131363195;
  public static int tvPremiumDesc = 2131363196;
  public static int tvPremiumLifetimeName = 2131363197;
  public static int tvPremiumLifetimePrice = 2131363198;
  public static int tvPremiumRestore = 2131363199;
  public static int tvPremiumSub = 2131363200;
  public static int tvPremiumWeekDiscountPrice = 2131363201;
  public static int tvPremiumWeekName = 2131363202;
  public static int tvPremiumWeekPrice = 2131363203;
  public static int tvPremiumWeekToYear = 2131363204;
  public static int tvPremiumYearName = 2131363205;
  public static int tvPremiumYearPrice = 2131363206;
  /**
   * tvPremiumYearName and tvPremiumYearPrice come before tvPremiumYearlyName and
   * tvPremiumYearlyPrice, and each of the four has its own value. A name that is a prefix of
   * another always sorts first, so the shorter Year names take the smaller numbers.
   */
  public static int tvPremiumYearlyName = 2131363207;
  public static int tvPremiumYearlyPrice = 2131363208;
  public static int tvPremiumYearlyToWeekPrice = 2131363209;
  public static int tvRate = 2131363210;
  public static int tvResultHeader = 2131363211;
  public static int tvSave = 2131363212;
  public static int tvSelectNumber = 2131363213;
  public static int tvStyleDesc = 2131363214;
  public static int tvStyleName = 2131363215;
  public static int tvTerms = 2131363216;
  public static int tvTitle = 2131363217;
  public static int tvToast = 2131363218;
  public static int tvTryAgain = 2131363219;
  public static int tvWatchAd = 2131363220;
  public static int tvWeekTrialEndThen = 2131363221;
  public static int tv_no_content = 2131363222;
  public static int tv_sub_no_content = 2131363226;
  public static int txtAllImage = 2131363227;
  public static int txtDesc2 = 2131363229;
  public static int txtDescList = 2131363230;
  /**
   * txtTitle, txtTitle2 and txtTitle3 hold the consecutive values 2131363235 to 2131363237, and
   * txtTitleList follows at 2131363238.
   */
  public static int txtTitle = 2131363235;
  public static int txtTitle2 = 2131363236;
  public static int txtTitle3 = 2131363237;
  public static int txtTitleList = 2131363238;
  public static int uiPickImageLayoutTabBar = 2131363239;
  public static int update = 2131363245;
  public static int video = 2131363249;
  public static int videoViewPager = 2131363251;
  public static int video_view = 2131363253;
  public static int view = 2131363254;
  public static int viewAdd = 2131363255;
  public static int viewBg = 2131363256;
  public static int viewContainer = 2131363257;
  public static int viewDontPermission = 2131363258;
  public static int viewPager = 2131363259;
  public static int viewPremium = 2131363260;
  public static int viewSelect = 2131363261;
  public static int viewWeekLine = 2131363262;
  public static int view_event = 2131363263;
  /**
   * worm_dot holds the largest starting value, 2131363280. The whole table spans 2131363280 -
   * 2131361798 = 1482 numbers, far more than there are fields, so the values are sparse
   * identifiers rather than positions in a list.
   */
  public static int worm_dot = 2131363280;
}
