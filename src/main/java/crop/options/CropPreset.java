package crop.options;

/**
 * The crop panel's presets; each opens its own crop layout in CropFragment.
 */
public enum CropPreset {
    RECT,
    CIRCULAR,
    CUSTOMIZED_OVERLAY,
    MIN_MAX_OVERRIDE,
    SCALE_CENTER_INSIDE,
    CUSTOM
}
