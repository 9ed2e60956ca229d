/*
 * Stand-in for the phone's media store (the "media" content provider), which the JVM host does not
 * have: it answers the image queries of MediaStore.Images.Media.EXTERNAL_CONTENT_URI from the image
 * files found under one folder, walked recursively. The folder is the system property
 * "aiart.media.dir", or else the host's external storage directory. Each file is one row: _ID, DATA
 * (its absolute path), DISPLAY_NAME, BUCKET_DISPLAY_NAME (its folder's name), DATE_ADDED (seconds
 * of its last change), MIME_TYPE and SIZE. A sort order naming DATE_ADDED with DESC lists the newest
 * first; otherwise rows come in _ID order. A row's Uri (its last segment the _ID) answers that row
 * alone. Selections are not read (the app makes none). An insert of
 * an image (DISPLAY_NAME, RELATIVE_PATH) creates its file at that relative path under the folder and
 * returns the row's Uri, on which the app opens the file to write it (openFile); later queries list
 * it. Registered under MediaStore.AUTHORITY by the start command and the tests (Screens.host).
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FolderMediaProvider extends ContentProvider {
    private static final String[] ALL_COLUMNS = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The folder whose image files make up the store. */
    public static File folder() {
        String dir = System.getProperty("aiart.media.dir");
        return dir != null ? new File(dir) : Environment.getExternalStorageDirectory();
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        if (!uri.getPath().startsWith("/external/images/media")) {
            return null;
        }
        List<File> files = files();
        long id = uri.getPathSegments().size() > 3 ? ContentUris.parseId(uri) : 0;
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (id > 0 && id != i + 1) {
                continue;
            }
            File file = files.get(i);
            rows.add(new Object[]{i + 1L, file.getAbsolutePath(), file.getName(), file.getParentFile().getName(),
                    file.lastModified() / 1000, mimeType(file.getName()), file.length()});
        }
        if (sortOrder != null && sortOrder.startsWith(MediaStore.MediaColumns.DATE_ADDED)) {
            Comparator<Object[]> byDate = Comparator.comparingLong(row -> (Long) row[4]);
            rows.sort(sortOrder.toUpperCase(Locale.ROOT).endsWith("DESC") ? byDate.reversed() : byDate);
        }
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                int index = indexOf(columns[c]);
                values[c] = index >= 0 ? row[index] : null;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** The store's image files in _ID order: the row of file i has _ID i + 1. */
    private static List<File> files() {
        List<File> files = new ArrayList<>();
        collect(folder(), files);
        files.sort(Comparator.comparing(File::getAbsolutePath));
        return files;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (mimeType(child.getName()) != null) {
                files.add(child);
            }
        }
    }

    private static int indexOf(String column) {
        for (int i = 0; i < ALL_COLUMNS.length; i++) {
            if (ALL_COLUMNS[i].equals(column)) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    private static String mimeType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".gif")) return "image/gif";
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String relativePath = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File file = new File(new File(folder(), relativePath != null ? relativePath : ""),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.getParentFile().mkdirs();
            if (mimeType(file.getName()) == null || !(file.createNewFile() || file.isFile())) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, files().indexOf(file) + 1);
    }

    /** Opens the file of the row that the Uri's last segment names, as the mode asks ("r", "w"...). */
    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<File> files = files();
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files.get((int) id - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in media store is read only");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in media store is read only");
    }
}
