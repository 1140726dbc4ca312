/*
 * Wraps a MediaMetadataCompat.Builder: callers put string, text, bitmap and duration fields, then
 * build returns metadata holding every value put so far.
 */
package app.metadata;

import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;

/** Builds a track's MediaMetadataCompat. */
public class MetadataBuilder {
    private final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

    public MetadataBuilder(int kind) {
    }

    public void putString(String key, String value) {
        builder.putString(key, value);
    }

    public void putText(String key, CharSequence value) {
        builder.putText(key, value);
    }

    /** The track's duration in milliseconds. */
    public void putLong(long duration) {
        // The key is fixed, so any long given here becomes the duration; setDuration only forwards
        // to this method.
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
    }

    public void setDuration(long duration) {
        putLong(duration);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        builder.putBitmap(key, bitmap);
    }

    public MediaMetadataCompat build() {
        return builder.build();
    }
}
