/*
 * Stand-in for the media picker library, which is not served here: where the files handed back by
 * the picker came from.
 */
package picker;

public enum PickerRequest {
    CAMERA,
    GALLERY
}
