package dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import app.gallery2.PhotoUtils;

/**
 * Saves the result image on screen into the pictures folder. The result screens wait for
 * PhotoUtils.savedImageCamera to turn non-null and then open the saved screen with it.
 */
public class ImageSaver {
    private final Context context;
    private String imageUri;

    public ImageSaver(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The image now on screen, the one saveImage saves.
     */
    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Blocks while the image downloads, so it runs on a worker thread. Saves the image given to
     * setImageUri, or url when none was given, as a JPEG through PhotoUtils.saveBitmapToGallery
     * with fileNamePrefix before its name. PhotoUtils.savedImageCamera is cleared first, so a
     * path left from an earlier save is not taken for this one, and set to the saved file's
     * "file://" address at the end. When the download fails it stays null.
     */
    public void saveImage(String url, String fileNamePrefix) {
        PhotoUtils.savedImageCamera = null;
        String source = imageUri != null ? imageUri : url;
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(source).submit().get();
            PhotoUtils.savedImageCamera = PhotoUtils.saveBitmapToGallery(context, bitmap, "jpeg", fileNamePrefix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
