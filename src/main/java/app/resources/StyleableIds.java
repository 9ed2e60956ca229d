/*
 * Mirrors the Android styleable layout. Each int array lists attribute ids in ascending order, and
 * each index constant named Array_attribute gives the position of that attribute inside its own
 * array. The arrays and the index values must stay in step: adding, removing or reordering an id
 * means renumbering the matching constants, or reads land on the wrong attribute. The fields are
 * static but not final, so each read sees the current value and none is inlined at compile time.
 */
package app.resources;

/**
 * Only static members, so the class is used without an instance.
 */
public final class StyleableIds {
    /**
     * Indices 0 to 6 into the seven-entry ArchiveProgressBar array, ordered by attribute name.
     */
    public static int ArchiveProgressBar_archive_corner_radius = 0;
    public static int ArchiveProgressBar_archive_corner_radius_lower_left = 1;
    public static int ArchiveProgressBar_archive_corner_radius_lower_right = 2;
    public static int ArchiveProgressBar_archive_corner_radius_upper_left = 3;
    public static int ArchiveProgressBar_archive_corner_radius_upper_right = 4;
    public static int ArchiveProgressBar_archive_percentage = 5;
    public static int ArchiveProgressBar_archive_start_animation = 6;

    /**
     * Indices 0 and 1 into the two-entry CenteringRecyclerView array.
     */
    public static int CenteringRecyclerView_ignoreIfCompletelyVisible = 0;
    public static int CenteringRecyclerView_ignoreIfVisible = 1;

    /**
     * Ten indices, 0 to 9, one for each id in CircularDotsIndicator.
     */
    public static int CircularDotsIndicator_circular_dotsClickable = 0;
    public static int CircularDotsIndicator_circular_dotsColor = 1;
    public static int CircularDotsIndicator_circular_dotsCornerRadius = 2;
    public static int CircularDotsIndicator_circular_dotsElevation = 3;
    public static int CircularDotsIndicator_circular_dotsSize = 4;
    public static int CircularDotsIndicator_circular_dotsSpacing = 5;
    public static int CircularDotsIndicator_circular_dotsWidthFactor = 6;
    public static int CircularDotsIndicator_circular_dots_all = 7;
    public static int CircularDotsIndicator_circular_progressMode = 8;
    public static int CircularDotsIndicator_circular_selectedDotColor = 9;

    /**
     * Twenty-nine indices, 0 to 28, one for each id in CropImageView.
     */
    public static int CropImageView_cropAspectRatioX = 0;
    public static int CropImageView_cropAspectRatioY = 1;
    public static int CropImageView_cropAutoZoomEnabled = 2;
    public static int CropImageView_cropBackgroundColor = 3;
    public static int CropImageView_cropBorderCornerColor = 4;
    public static int CropImageView_cropBorderCornerLength = 5;
    public static int CropImageView_cropBorderCornerOffset = 6;
    public static int CropImageView_cropBorderCornerThickness = 7;
    public static int CropImageView_cropBorderLineColor = 8;
    public static int CropImageView_cropBorderLineThickness = 9;
    public static int CropImageView_cropFixAspectRatio = 10;
    public static int CropImageView_cropGuidelines = 11;
    public static int CropImageView_cropGuidelinesColor = 12;
    public static int CropImageView_cropGuidelinesDash = 13;
    public static int CropImageView_cropGuidelinesThickness = 14;
    public static int CropImageView_cropInitialCropWindowPaddingRatio = 15;
    public static int CropImageView_cropMaxCropResultHeightPX = 16;
    public static int CropImageView_cropMaxCropResultWidthPX = 17;
    public static int CropImageView_cropMaxZoom = 18;
    public static int CropImageView_cropMinCropResultHeightPX = 19;
    public static int CropImageView_cropMinCropResultWidthPX = 20;
    public static int CropImageView_cropMinCropWindowHeight = 21;
    public static int CropImageView_cropMinCropWindowWidth = 22;
    public static int CropImageView_cropScaleType = 23;
    public static int CropImageView_cropShape = 24;
    public static int CropImageView_cropShowCropOverlay = 25;
    public static int CropImageView_cropShowProgressBar = 26;
    public static int CropImageView_cropSnapRadius = 27;
    public static int CropImageView_cropTouchRadius = 28;

    /**
     * Nine indices into DotsIndicator. The same attribute names reappear in SpringDotsIndicator
     * and WormDotsIndicator at other positions: dotsColor is 1 here but 2 in SpringDotsIndicator,
     * so an index is only valid with its own array.
     */
    public static int DotsIndicator_dotsClickable = 0;
    public static int DotsIndicator_dotsColor = 1;
    public static int DotsIndicator_dotsCornerRadius = 2;
    public static int DotsIndicator_dotsElevation = 3;
    public static int DotsIndicator_dotsSize = 4;
    public static int DotsIndicator_dotsSpacing = 5;
    public static int DotsIndicator_dotsWidthFactor = 6;
    public static int DotsIndicator_progressMode = 7;
    public static int DotsIndicator_selectedDotColor = 8;

    /**
     * Indices 0 and 1 into the two-entry ImageBeforeAfterSlider array.
     */
    public static int ImageBeforeAfterSlider_image_before_disable_zoom = 0;
    public static int ImageBeforeAfterSlider_scaleSlideType = 1;

    /**
     * Indices 0 and 1 into ItemQACustom, with sub before title as in the array.
     */
    public static int ItemQACustom_sub = 0;
    public static int ItemQACustom_title = 1;

    /**
     * Eighteen indices, 0 to 17, one for each id in SlideBeforeAfterView.
     */
    public static int SlideBeforeAfterView_arrowColor = 0;
    public static int SlideBeforeAfterView_arrowCornerRadius = 1;
    public static int SlideBeforeAfterView_arrowFill = 2;
    public static int SlideBeforeAfterView_arrowHeight = 3;
    public static int SlideBeforeAfterView_arrowMargin = 4;
    public static int SlideBeforeAfterView_arrowStrokeWidth = 5;
    public static int SlideBeforeAfterView_arrowVisibility = 6;
    public static int SlideBeforeAfterView_arrowWidth = 7;
    public static int SlideBeforeAfterView_delimiterColor = 8;
    public static int SlideBeforeAfterView_delimiterPadding = 9;
    public static int SlideBeforeAfterView_delimiterWidth = 10;
    public static int SlideBeforeAfterView_drawableLeft = 11;
    public static int SlideBeforeAfterView_drawableRight = 12;
    public static int SlideBeforeAfterView_leftText = 13;
    public static int SlideBeforeAfterView_rightText = 14;
    public static int SlideBeforeAfterView_textColor = 15;
    public static int SlideBeforeAfterView_textSize = 16;
    public static int SlideBeforeAfterView_touchMode = 17;

    /**
     * Nine indices into SpringDotsIndicator. dampingRatio takes position 0, which moves
     * dotsClickable, dotsColor and dotsCornerRadius one place later than in DotsIndicator.
     */
    public static int SpringDotsIndicator_dampingRatio = 0;
    public static int SpringDotsIndicator_dotsClickable = 1;
    public static int SpringDotsIndicator_dotsColor = 2;
    public static int SpringDotsIndicator_dotsCornerRadius = 3;
    public static int SpringDotsIndicator_dotsSize = 4;
    public static int SpringDotsIndicator_dotsSpacing = 5;
    public static int SpringDotsIndicator_dotsStrokeColor = 6;
    public static int SpringDotsIndicator_dotsStrokeWidth = 7;
    public static int SpringDotsIndicator_stiffness = 8;

    /**
     * Two indices into ViewCrop, with the height entry before the width entry.
     */
    public static int ViewCrop_height_ratio_view = 0;
    public static int ViewCrop_width_ratio_view = 1;

    /**
     * Seven indices into WormDotsIndicator. It has no elevation entry, so dotsSize is 3 here but 4
     * in DotsIndicator.
     */
    public static int WormDotsIndicator_dotsClickable = 0;
    public static int WormDotsIndicator_dotsColor = 1;
    public static int WormDotsIndicator_dotsCornerRadius = 2;
    public static int WormDotsIndicator_dotsSize = 3;
    public static int WormDotsIndicator_dotsSpacing = 4;
    public static int WormDotsIndicator_dotsStrokeColor = 5;
    public static int WormDotsIndicator_dotsStrokeWidth = 6;

    /**
     * The only valid index into the one-entry vScaleStyle array.
     */
    public static int vScaleStyle_vScaleType = 0;

    /**
     * Seven ids, so the highest valid index is 6, matching the last ArchiveProgressBar constant.
     */
    public static int[] ArchiveProgressBar = new int[] { 2130968686, 2130968687,
        2130968688, 2130968689, 2130968690, 2130968691, 2130968692 };
    public static int[] CenteringRecyclerView = new int[] { 2130969323, 2130969324 };
    /**
     * Ten ids in ascending order; position 7 is read through
     * CircularDotsIndicator_circular_dots_all.
     */
    public static int[] CircularDotsIndicator = new int[] { 2130968863,
        2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968871,
        2130968872, 2130968874, 2130968875 };
    /**
     * Twenty-nine consecutive ids, matching indices 0 through 28.
     */
    public static int[] CropImageView = new int[] { 2130969032, 2130969033,
        2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
        2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
        2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051,
        2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057,
        2130969058, 2130969059, 2130969060 };
    /**
     * Its first three ids also appear in SpringDotsIndicator and WormDotsIndicator, but at
     * different positions in those arrays.
     */
    public static int[] DotsIndicator = new int[] { 2130969117, 2130969118,
        2130969119, 2130969120, 2130969121, 2130969122, 2130969125, 2130969755,
        2130969817 };
    public static int[] ImageBeforeAfterSlider = new int[] { 2130969332,
        2130969799 };
    public static int[] ItemQACustom = new int[] { 2130969944, 2130970101 };
    /**
     * Eighteen ids in ascending order; position 15 is read through SlideBeforeAfterView_textColor.
     */
    public static int[] SlideBeforeAfterView = new int[] { 2130968694,
        2130968695, 2130968696, 2130968698, 2130968699, 2130968701, 2130968702,
        2130968703, 2130969090, 2130969091, 2130969092, 2130969132, 2130969134,
        2130969469, 2130969779, 2130970048, 2130970066, 2130970128 };
    /**
     * Nine ids; the first one is the only entry not shared with the other dot arrays' opening run.
     */
    public static int[] SpringDotsIndicator = new int[] { 2130969076,
        2130969117, 2130969118, 2130969119, 2130969121, 2130969122, 2130969123,
        2130969124, 2130969941 };
    public static int[] ViewCrop = new int[] { 2130969291, 2130970187 };
    /**
     * Seven ids, so its highest valid index is 6, used by WormDotsIndicator_dotsStrokeWidth.
     */
    public static int[] WormDotsIndicator = new int[] { 2130969117, 2130969118,
        2130969119, 2130969121, 2130969122, 2130969123, 2130969124 };
    /**
     * A single-entry array, so vScaleStyle_vScaleType at 0 is its only index.
     */
    public static int[] vScaleStyle = new int[] { 2130970161 };
}
