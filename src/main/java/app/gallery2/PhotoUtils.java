/*
 * Gathers device photos into named categories, writes cached thumbnails, saves edited bitmaps to
 * the shared gallery, and bundles permission, language, ad and UI helpers behind process-wide
 * static state. loadAllPhotos reads MediaStore newest first and passes each image to
 * addPhotoToCategory. That method files the image under "All photos" and under its folder name in
 * photoCategory, and makes a thumbnail only when it creates a list. A second pass then runs
 * createThumbnail over "All photos", reusing cache files that already exist. saveBitmapToGallery
 * reuses addPhotoToCategory to put a fresh save into its album category.
 */
package app.gallery2;

import aistudio.aiheadshot.aiart.model.CartoonAI;
import aistudio.aiheadshot.aiart.model.CategoriesAI;
import aistudio.aiheadshot.aiart.model.Language;
import aistudio.aiheadshot.aiart.model.PhotoCategory;
import aistudio.aiheadshot.aiart.model.PhotoLibrary;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringRes;
import app.resources.ViewIds;
import app.prefs.SharedPrefsStore;

import app.tracking.AdTracker;
import app.ads.AdFormat;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoUtils {
    public static String TOKEN_KEY = "YOUR_DEV_KEY";
    public static String URI_KEY = "image_uri";
    public static Boolean isLoadInterOpenApp = Boolean.FALSE;
    public static Boolean isLoadInterFilter = Boolean.FALSE;
    public static Boolean isLoadInterSave = Boolean.FALSE;
    public static Boolean isLoadRewardInter = Boolean.FALSE;

    public static boolean isLoadingGallery = false;
    public static int widthPreview = 300;
    public static boolean hasLoadAllWpItems = false;
    public static long galleryReloadTime = 0;

    public static boolean isPremium = false;
    public static boolean isShowAds = true;
    public static boolean isShowBanner = true;
    public static boolean isShowAdsBackToPress = true;
    public static boolean isShowReward = true;

    public static Integer adCurrentIndex = null;
    public static boolean onSplashAds = true;

    public static boolean isFirstLaunch = false;
    public static boolean appRated = true;

    public static String weeklyFreeTrial = "aistudio.aicartoon.weeklyft3days";
    public static String weeklyProduct = "aistudio.aicartoon.weekly";
    public static String yearlyProduct = "aistudio.aicartoon.yearlynofreetrial";
    public static String lifeTimeProduct = "aistudio.aicartoon.lifetime";

    public static InterstitialAd interstitialAd = null;

    public static List<PhotoLibrary> allPhotos = new ArrayList<>();

    public static ArrayList<CartoonAI> cartoonModelList = new ArrayList<>();
    public static ArrayList<CategoriesAI> categoriesAIList = new ArrayList<>();
    public static ArrayList<CartoonAI> favoriteImageList = new ArrayList<>();
    public static String savedImageCamera = null;

    public static boolean enableBack = false;
    public static boolean resumedFromAds = false;
    public static boolean outPutEnablePress = false;
    public static boolean onPremium = false;
    public static boolean isClickStart = true;
    public static int listCategoriesPosition = -1;
    public static int listCategoriesPhotosPosition = -1;
    /**
     * Null until the first addPhotoToCategory call creates it; a CopyOnWriteArrayList, so
     * iterating it does not fail while a scan adds categories.
     */
    public static CopyOnWriteArrayList<PhotoCategory> photoCategory = null;
    /**
     * Starts true and is cleared by loadAllPhotos when its scan ends, including when the
     * MediaStore query gives no cursor.
     */
    public static Boolean isScanningAllPhoto = true;

    // Switches read by the screens, several set from Remote Config by ConfigStore: loadingFlag
    // keeps premium styles behind the paywall for free users, adShowing shows the ad areas,
    // savingFlag ends the home shimmer, processingFlag marks the rate prompt as shown in this
    // process, and cancelledFlag the update dialog.
    public static boolean adShowing = true;
    public static boolean loadingFlag = true;
    public static boolean isIapFlow = false;
    public static boolean showInterstitial = false;
    public static boolean showRateDialog = false;
    public static boolean enabledFlag = false;
    public static boolean cancelledFlag = false;
    public static boolean processingFlag = false;
    public static boolean savingFlag = false;

    /**
     * Decodes the photo at full resolution and records its real size on src. It shrinks the longer
     * side to width when that side is larger, then writes a WEBP thumbnail to the cache directory.
     * thumbUri is set only if compression succeeds. There is no cache check, so an existing
     * thumbnail file is overwritten.
     */
    public static void createThumbnailFromPixels(Context context, PhotoLibrary src, Integer width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes every pixel, so a large photo is held fully in memory before
        // it is shrunk.
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);

        if (bitmap == null) {
            Log.i("compressPixelPhoto", "compressPixelPhoto thumb=null: " + src.getPath());
            return;
        }

        int _width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Log.i("compressPhoto", "compressPhoto width: " + _width);
        src.setWidth(_width);
        src.setHeight(height);

        //Create and save thumb image
        try {
            // A 4000×3000 photo with width 480 becomes 480×360 (480*3000/4000); squares take this
            // branch because it uses >=. When width is zero or less, or the longer side already
            // fits, the full-size bitmap is written.
            if (height > 0 && _width >= height && _width > width && width > 0) { // landscape image and width > %width% pixels
                bitmap = Bitmap.createScaledBitmap(bitmap, width, width * height / _width, true);
            } else if (_width > 0 && height >= _width && height > width && width > 0) { // portrait image and height > %width% pixels
                // A 3000×4000 photo with width 480 becomes 360×480.
                bitmap = Bitmap.createScaledBitmap(bitmap, width * _width / height, width, true);
            }

            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getCacheDir();
            // The name joins category and photo name, so the same photo name in two folders gets
            // two thumbnails, and a repeat call maps to the same file.
            File destThumb = new File(directory, src.getCategory() + "_Thumb_" + src.getName() + ".WEBP");

            FileOutputStream thumbMl = new FileOutputStream(destThumb);

            if (bitmap.compress(Bitmap.CompressFormat.WEBP, 100, thumbMl)) {
                Log.i("save thumb file", "save thumb uri ok " + destThumb.getAbsolutePath());
                src.setThumbUri("file://" + destThumb.getAbsolutePath());
            } else {
                Log.i("save thumb file", "save thumb uri failed");
            }

            thumbMl.flush();
            thumbMl.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same sizing as createThumbnailFromPixels, but returns at once with the existing
     * cache file when there is one. It skips photos whose path is null or missing, or that fail to
     * decode.
     */
    public static void createThumbnail(Context context, PhotoLibrary src, Integer width) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getCacheDir();
        File destThumb = new File(directory, src.getCategory() + "_Thumb_" + src.getName() + ".WEBP");

        Log.i("compressPhoto", "destThumb exists: " + destThumb.exists());

        // A cached thumbnail is never regenerated here, even if the source photo has changed.
        if (destThumb.exists()) {
            String thumbUri = "file://" + destThumb.getAbsolutePath();
            src.setThumbUri(thumbUri);

            return;
        }

        if (src.getPath() == null) return;
        File file = new File(src.getPath());
        if (!file.exists()) {
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;

        Bitmap bitmap = null;
        bitmap = BitmapFactory.decodeFile(src.getPath(), options);

        if (bitmap == null) return;

        int _width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.i("compressPhoto", "compressPhoto width: " + _width);

        src.setWidth(_width);
        src.setHeight(height);
        Bitmap thumbl = null;

        //Create and save thumb image
        try {
            if (height > 0 && _width >= height && _width > width && width > 0) { // landscape image and width > %width% pixels
                thumbl = Bitmap.createScaledBitmap(bitmap, width, width * height / _width, true);
            } else if (_width > 0 && height > _width && height > width && width > 0) { // portrait image and height > %width% pixels
                thumbl = Bitmap.createScaledBitmap(bitmap, width * _width / height, width, true);
            } else {
                // Images already within width are written at their own size, still re-encoded as
                // WEBP at quality 100.
                thumbl = bitmap;
            }

            FileOutputStream thumbMl = new FileOutputStream(destThumb);

            if (thumbl.compress(Bitmap.CompressFormat.WEBP, 100, thumbMl)) {
                src.setThumbUri("file://" + destThumb.getAbsolutePath());
            }

            thumbMl.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds newPhoto to the list named category and to "All photos" in one pass over photoCategory,
     * inserting at index when given or appending otherwise. A missing list is created holding only
     * newPhoto, and only such creation makes a thumbnail. Any non-null isPixel, including FALSE,
     * selects createThumbnailFromPixels; null selects createThumbnail. Returns the category that
     * received the photo.
     */
    public static PhotoCategory addPhotoToCategory(Context context, String category, PhotoLibrary newPhoto, Integer index, Boolean isPixel, Integer thumbSize) {
        boolean hasAllPhoto = false;
        PhotoCategory updateCategory = null;
        if (photoCategory == null) photoCategory = new CopyOnWriteArrayList<>();

        for (PhotoCategory p : photoCategory) {
            if (p.getName().equals(category)) {
                CopyOnWriteArrayList<PhotoLibrary> photos = p.getPhotos();
                // index must lie within 0..size of the existing list, or add throws
                // IndexOutOfBoundsException, which nothing here catches.
                if (index != null) {
                    photos.add(index, newPhoto);
                } else {
                    photos.add(newPhoto);
                }

                updateCategory = p;
            }

            if (p.getName().equals("All photos")) {
                CopyOnWriteArrayList<PhotoLibrary> photos = p.getPhotos();
                if (index != null) {
                    photos.add(index, newPhoto);
                } else {
                    photos.add(newPhoto);
                }

                hasAllPhoto = true;
            }
        }

        // The first photo ever added therefore also creates "All photos"; later photos only append
        // to it or insert into it.
        if (!hasAllPhoto) {
            CopyOnWriteArrayList<PhotoLibrary> photos = new CopyOnWriteArrayList<>();

            if (isPixel != null) {
                createThumbnailFromPixels(context, newPhoto, thumbSize);
            } else {
                createThumbnail(context, newPhoto, thumbSize);
            }

            photos.add(newPhoto);

            PhotoCategory p = new PhotoCategory("All photos", photos);
            photoCategory.add(p);
        }

        if (updateCategory == null) {
            CopyOnWriteArrayList<PhotoLibrary> photos = new CopyOnWriteArrayList<>();

            if (isPixel != null) {
                createThumbnailFromPixels(context, newPhoto, thumbSize);
            } else {
                createThumbnail(context, newPhoto, thumbSize);
            }

            photos.add(newPhoto);

            updateCategory = new PhotoCategory(category, photos);
            photoCategory.add(updateCategory);
        }

        return updateCategory;
    }

    /**
     * Copies the content behind uri into the app's files directory under the provider's display
     * name and returns that local path. The name comes from the first row of a query on uri; a
     * null cursor returns an empty string. Copy errors are logged and the same path is still
     * returned.
     */
    private static String absolutePathOfImage(Context context, Uri uri) {

        String filename = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) return "";

        int nameIndex = cursor
                .getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        filename = cursor.getString(nameIndex);
        String filesize = Long.toString(cursor.getLong(sizeIndex));
        cursor.close();

        // keep only the last path segment so the copy stays inside the files directory
        File file = new File(context.getFilesDir(), new File(filename).getName());

        try (InputStream inputStream = context.getContentResolver().openInputStream(
                    uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {

            int read = 0;
            int bufferSize = 1024 * 1024;
            int maxBufferSize = 1024 * 1024;
            // available() only estimates readable bytes and sizes the buffer, capped at 1 MiB. For
            // example, 200000 gives a 200000-byte buffer, and 0 falls back to 1 MiB. The loop
            // reads to end of stream either way, so the size affects only chunking.
            int bytesAvailable = inputStream.available();
            // copy the stream into the local file
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            if (bufferSize <= 0) bufferSize = maxBufferSize;

            byte[] buffers = new byte[bufferSize];

            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();

            Log.e("File Path", "Path " + file.getPath());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        return file.getPath();
    }

    /**
     * True only when every entry in cameraPermissions is granted; the first denied one returns
     * false.
     */
    public static boolean hasCameraPermission(Context context) {
        for (String permission : cameraPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    // -1 when only one of the two media permissions is granted, otherwise 0
    public static int getMediaPermissionState(Context context) {
        int res;

        // Below API 34 user-selected photo access does not exist, so 0 is returned without
        // checking.
        if (Build.VERSION.SDK_INT < 34) return 0;

        boolean permissionVisual = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED;

        boolean permissionAccessAll = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_MEDIA_IMAGES)
                == PackageManager.PERMISSION_GRANTED;

        // Images denied and user-selected granted gives -1; both granted or both denied give 0.
        if (!permissionAccessAll || !permissionVisual) {
            if (permissionAccessAll || permissionVisual) {
                res = -1;
            } else {
                res = 0;
            }
        } else {
            res = 0;
        }

        Log.i("checkGalleryPermission", "permission: " + permissionAccessAll + ":" + permissionVisual);
        System.out.println("checkGalleryPermission" + "____" + res);

        return res;
    }

    /**
     * Unlike hasCameraPermission, one granted entry is enough: below API 33 either storage
     * permission returns true.
     */
    public static boolean hasGalleryPermission(Context context) {
        boolean result = false;

        for (String permission : galleryPermissions) {
            int startingPermission = ContextCompat.checkSelfPermission(context,
                    permission);
            Log.i("checkGalleryPermission", "permission: " + permission + ":" + startingPermission);

            if (startingPermission == PackageManager.PERMISSION_GRANTED) {
                result = true;

                break;
            }
        }

        return result;
    }

    public static String uriToFileUrl(Context context, Uri uri) {
        String path = absolutePathOfImage(context, uri);

        return "file://" + path;
    }

    /**
     * Treats the argument as dp and returns pixels for the system display metrics, truncated: 8 at
     * density 2.75 gives 22.
     */
    public static int dpFromPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Builds six languages in a fixed order and marks an entry selected when its code equals the
     * stored language. Only Hindi also falls back to the system language when nothing is stored,
     * so in every other case nothing is selected before a choice is saved.
     */
    public static List<Language> getListLanguage(Context context, boolean isATitile) {
        String defLang = SharedPrefsStore.getInstance().getLanguage();
        String systemLang = Locale.getDefault().getLanguage();

        Log.i("LANGUAGE", "system language=" + systemLang);

        List<Language> langs = new ArrayList<>();

        Language en = new Language(context.getString(StringRes.english), "en",
                context.getDrawable(DrawableResources.ic_uk), defLang != null && defLang.equals("en"), false);
        langs.add(en);

        Language hi = new Language(context.getString(StringRes.india), "hi",
                context.getDrawable(DrawableResources.ic_india), (defLang != null && defLang.equals("hi")) || (defLang == null && systemLang.equals("hi")), false);
        langs.add(hi);

        Language es = new Language(context.getString(StringRes.spain), "es",
                context.getDrawable(DrawableResources.ic_spain), defLang != null && defLang.equals("es"), false);
        langs.add(es);

        Language pt = new Language(context.getString(StringRes.portugal), "pt",
                context.getDrawable(DrawableResources.ic_portugal), defLang != null && defLang.equals("pt"), false);
        langs.add(pt);

        Language fr = new Language(context.getString(StringRes.france), "fr",
                context.getDrawable(DrawableResources.ic_france), defLang != null && defLang.equals("fr"), false);
        langs.add(fr);

        Language de = new Language(context.getString(StringRes.germany), "de",
                context.getDrawable(DrawableResources.ic_germany), defLang != null && defLang.equals("de"), false);
        langs.add(de);

        return langs;
    }

    /**
     * Chosen once at class load: below API 33 the two storage permissions, from 33 the images
     * media permission.
     */
    public static final String[] galleryPermissions = Build.VERSION.SDK_INT < 33
            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.READ_MEDIA_IMAGES};

    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * Scans MediaStore images newest first and files each existing image of at most 30,000,000
     * bytes through addPhotoToCategory. It then makes thumbnails for everything in "All photos".
     * The thumbSize argument is replaced by 480, or by 768 on screens at least 1080 pixels wide.
     */
    public static void loadAllPhotos(Context context, Integer thumbSize, String category) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels;

        int numberLoaded = 300;
        thumbSize = 480;

        if (dpWidth >= 1080) thumbSize = 768;

        /** Add every photo to "All photos" and to the category named after its folder **/

        isScanningAllPhoto = true;

        List<String> listOfAllImages = new ArrayList<>();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Log.i("getAllPhooto", "absolutePathOfImage uri: " + uri);
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            Log.i("getAllPhooto", "absolutePathOfImage cursor: " + cursor);

            if (cursor == null) {
                isScanningAllPhoto = false;
                return;
            }

            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            int i = 0;

            while (cursor.moveToNext()) {
                // i counts rows from 1, so with numberLoaded at 300, rows 301 onward are read past
                // without being added on those versions.
                i++;

                // up to Android 8.1 only the newest photos are taken
                if (i > numberLoaded && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) continue;

                String filePath = cursor.getString(columnIndex);

                File file = new File(filePath);

                Log.i("getAllPhooto", "absolutePathOfImage: " + filePath);

                String categoryPhoto = "Other";

                // The category is the parent folder name: "/storage/emulated/0/DCIM/Camera/a.jpg"
                // gives "Camera" and display name "a.jpg". A path without a slash keeps "Other"
                // and uses the whole path as its name.
                if (filePath.lastIndexOf("/") >= 0) {
                    categoryPhoto = filePath.substring(0, filePath.lastIndexOf("/"));
                    categoryPhoto = categoryPhoto.substring(categoryPhoto.lastIndexOf("/") + 1);
                }

                String displayName = filePath.substring(filePath.lastIndexOf("/") + 1);

                //filter too large image
                if (!file.exists() || file.length() > 30000000) continue; //30MB

                PhotoLibrary p = new PhotoLibrary(displayName, filePath, "file://" + filePath, null, categoryPhoto);
                // Passing false, not null, makes any thumbnail for a newly created list come from
                // createThumbnailFromPixels.
                addPhotoToCategory(context, p.getCategory(), p, null, false, thumbSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This second pass covers photos added to lists that already existed, which got no
        // thumbnail above; photos whose cache file exists return immediately.
        if (photoCategory != null) {
            for (PhotoCategory p : photoCategory) {
                CopyOnWriteArrayList<PhotoLibrary> allc = p.getPhotos();

                if (!p.getName().equals("All photos")) continue;

                Log.i("getAllPhoto", "fetch image start: " + new Date().getTime());

                for (PhotoLibrary src : allc) {
                    createThumbnail(context, src, thumbSize);
                }

                Log.i("getAllPhoto", "fetch image end: " + new Date().getTime());
            }
        }

        // Also reached after a caught exception, so the flag does not stay set.
        isScanningAllPhoto = false;
    }

    /**
     * Passes each paid impression to AdTracker.getDefault() and logs it as a paid_ad_impression
     * analytics event. It then adds the revenue to a total in SharedPrefsStore. Once the total
     * reaches 0.01 currency units, it logs two daily revenue events and resets the total to zero.
     */
    public static void logPaidAdImpression(FirebaseAnalytics analytics, String adUnit, AdValue adValue, AdFormat adFormat) {
        AdTracker.getDefault().logPaidAdImpressionAppsFlyer(adValue, adUnit, adFormat);

        Bundle paramsAO = new Bundle();

        paramsAO.putString("valuemicros", String.valueOf(adValue.getValueMicros()));
        paramsAO.putString("currency", adValue.getCurrencyCode());
        paramsAO.putString("precision", String.valueOf(adValue.getPrecisionType()));
        paramsAO.putString("adunitid", adUnit);
        paramsAO.putString("network", "Admob");

        analytics.logEvent("paid_ad_impression", paramsAO);

        // Micros divided by a million gives currency units. At 4000 micros each impression adds
        // 0.004, so the third one brings the total to 0.012 and triggers the events.
        float revenue_milli = adValue.getValueMicros() / 1000000f;
        float revenue = SharedPrefsStore.getInstance().getTroasRevenue() + revenue_milli;

        if (revenue >= 0.01) {
            Bundle params = new Bundle();
            params.putDouble("value", (double) revenue);
            params.putString("currency", adValue.getCurrencyCode());

            analytics.logEvent("Daily_Ads_Revenue", params);
            analytics.logEvent("Daily_Ads_Revenue_Copy", params);

            // The total resets only after logging, so the events carry the whole accumulated
            // amount, not this impression alone.
            SharedPrefsStore.getInstance().setTroasRevenue(0f);
        } else {
            SharedPrefsStore.getInstance().setTroasRevenue(revenue);
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Encodes bitmap as PNG when imageFormat is exactly "png" and as JPEG otherwise, saves it
     * under a fixed album folder, and returns a file URI string, or null when saving failed.
     * Unless the prefix contains "Temp", the saved image is also added to that album's category in
     * photoCategory.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String imageFormat, String fileNamePrefix) {
        String path = null;
        String prefix = "";
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels;
        Integer thumbSize = 480;

        if (dpWidth >= 1080) thumbSize = 768;

        if (fileNamePrefix != null) prefix = fileNamePrefix;

        // The prefix, a fixed name, the current time in milliseconds and imageFormat as the
        // extension make the file name; a null prefix adds nothing.
        String fileName = prefix + "AIHeadshot_AIFace_" + System.currentTimeMillis() + "." + imageFormat;

        // Get the public Pictures directory
        File directory;

        // From API 29 the image goes through a MediaStore insert with a relative path under
        // Pictures; older versions write straight to a folder at the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/" + imageFormat);
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/AIHeadshot_AIFace");

                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // When the insert returns no URI, nothing is written and path stays null, so null
                // is returned.
                if (imageUri != null) {
                    FileOutputStream outStream = (FileOutputStream) resolver.openOutputStream(imageUri);
                    bitmap.compress(imageFormat.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outStream);

                    outStream.close();
                    // On Q and later this path is assigned only after the insert and writing succeed.
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/AIHeadshot_AIFace/" + fileName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            directory = new File(Environment
                    .getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "AIHeadshot_AIFace");

            if (!directory.exists()) {
                directory.mkdirs();
            }

            File file = new File(directory.getAbsolutePath(), fileName);

            try {
                FileOutputStream outStream = new FileOutputStream(file);
                bitmap.compress(imageFormat.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, outStream);
                path = file.getAbsolutePath();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (path != null) {
            // Saves whose prefix contains "Temp" are still written to the gallery but are not
            // added to the in-memory categories.
            if (fileNamePrefix == null || !fileNamePrefix.contains("Temp")) {
                PhotoLibrary p = new PhotoLibrary(fileName, path, "file://" + path, null,
                        "AIHeadshot_AIFace");
                p.setThumbUri("file://" + path);
                // When these lists already exist, index 0 puts the new save first in them.
                addPhotoToCategory(context, "AIHeadshot_AIFace", p, 0, false, thumbSize);
            }

            return "file://" + path;
        }

        return null;
    }

    /**
     * Sizes adView as an anchored adaptive banner for the container's width in dp, falling back to
     * the screen width before layout.
     */
    public static void setAdaptiveBannerSize(Context context, FrameLayout frameLayout, AdView adView) {
        float adWidthPixels = frameLayout.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        // Pixels to dp, truncated: 1080 pixels at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / context.getResources().getDisplayMetrics().density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        int adHeight = adSize.getHeight();

        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, adWidth));
    }

    /**
     * Shows the text for a short duration, centred on screen, in an inflated custom layout whose
     * tvToast view holds the text.
     */
    public static void showCustomToast(Context context, String toast) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(LayoutRes.layout_custom_toast, null);
        TextView t = layout.findViewById(ViewIds.tvToast);
        t.setText(toast);
        Toast customtoast = new Toast(context);
        customtoast.setDuration(Toast.LENGTH_SHORT);
        customtoast.setGravity(Gravity.CENTER, 0, 0);
        customtoast.setView(layout);
        customtoast.show();
    }
}
