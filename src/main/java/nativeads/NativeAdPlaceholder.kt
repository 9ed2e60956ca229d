package nativeads

/**
 * The type of NativeAdLoader.placeholder, which is always null: no placeholder is ever made.
 */
class NativeAdPlaceholder
