package gallery;

import aistudio.aiheadshot.aiart.galery.model.AlbumModel;
import aistudio.aiheadshot.aiart.galery.model.ImageModel;
import aistudio.aiheadshot.aiart.model.PhotoCategory;
import aistudio.aiheadshot.aiart.model.PhotoLibrary;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.gallery2.PhotoUtils;
import data.LocalStore;
import folders.FolderModel;

/**
 * The app's one gallery loader. It reads the device's images from MediaStore through the
 * ContentResolver with PhotoUtils.loadAllPhotos, which keeps them in PhotoUtils.photoCategory
 * ("All photos" first, then one category per folder), and hands them out in the shapes the screens
 * use: albums for the library screen, folders for the picker. A scan and a read of its result
 * never run at the same time.
 */
public final class GalleryLoader {
    public static final GalleryLoader instance = new GalleryLoader();

    private static final String ALL_PHOTOS = "All photos";

    public interface FolderCallback {
        void onLoaded(@Nullable List<FolderModel> folders);
    }

    private GalleryLoader() {
    }

    /**
     * Whether the device's media store holds at least one image.
     */
    public boolean hasPhotos(Context context) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        }
    }

    /**
     * Scans the media store again, so that photos added since the last scan show up.
     */
    public synchronized void loadGallery(Context context) {
        PhotoUtils.photoCategory = null;
        PhotoUtils.loadAllPhotos(context, PhotoUtils.widthPreview, null);
    }

    /**
     * The albums of the device, scanning the media store first if no scan has run yet. "All photos"
     * is always first, empty when the device has no image.
     */
    public synchronized List<AlbumModel> loadAlbums(LocalStore store) {
        if (PhotoUtils.photoCategory == null) {
            PhotoUtils.loadAllPhotos(store.getContext(), PhotoUtils.widthPreview, null);
        }
        List<AlbumModel> albums = new ArrayList<>();
        if (PhotoUtils.photoCategory != null) {
            for (PhotoCategory category : PhotoUtils.photoCategory) {
                ArrayList<ImageModel> photos = new ArrayList<>();
                for (PhotoLibrary photo : category.getPhotos()) {
                    ImageModel image = new ImageModel();
                    image.setPath(photo.getPath());
                    image.setUri(photo.getUri());
                    image.setUriDemoPreview(photo.getThumbUri());
                    image.setAlbumName(photo.getCategory());
                    image.setWidth(photo.getWidth());
                    image.setHeight(photo.getHeight());
                    photos.add(image);
                }
                albums.add(new AlbumModel(category.getName(), photos));
            }
        }
        if (albums.isEmpty()) {
            albums.add(0, new AlbumModel(ALL_PHOTOS, new ArrayList<>()));
        }
        return albums;
    }

    /**
     * Scans the media store on a worker thread and gives the callback, on the main thread, one
     * folder per directory that holds images ("All photos" is left out).
     */
    public void loadFolders(Context context, FolderCallback callback) {
        Context appContext = context.getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<FolderModel> folders = new ArrayList<>();
            synchronized (this) {
                if (PhotoUtils.photoCategory == null) {
                    PhotoUtils.loadAllPhotos(appContext, PhotoUtils.widthPreview, null);
                }
                if (PhotoUtils.photoCategory != null) {
                    for (PhotoCategory category : PhotoUtils.photoCategory) {
                        if (ALL_PHOTOS.equals(category.getName())) continue;
                        FolderModel folder = new FolderModel();
                        folder.setName(category.getName());
                        folder.setPath(new File(category.getPhotos().get(0).getPath()).getParent());
                        folder.getImages().addAll(category.getPhotos());
                        folders.add(folder);
                    }
                }
            }
            mainHandler.post(() -> callback.onLoaded(folders));
        }).start();
    }
}
