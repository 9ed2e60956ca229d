/*
 * Stand-in for the media picker library, which is not served here: the sources the picker offers.
 * The app only ever asks for the camera and the gallery together.
 */
package picker;

public enum PickerType {
    CAMERA_AND_GALLERY
}
