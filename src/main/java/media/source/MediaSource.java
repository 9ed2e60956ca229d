/*
 * Describes a piece of media by name, title, tags, MIME types and a URI.
 */
package media.source;

import android.net.Uri;

public interface MediaSource {

    String getName();
    String getTitle();
    String[] getTags();
    String[] getMimeTypes();
    Uri getUri();
}
