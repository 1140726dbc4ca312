/*
 * Holds the fixed data for another twelve-track set in the same parallel-array layout, and adds
 * two helpers that work on a TreeMap of MediaMetadataCompat keyed by media id. getMediaItems turns
 * such a map into a list of browser items, and buildMetadata copies one entry into fresh metadata,
 * taking the album art as an argument instead of decoding it itself.
 */
package app.solmelia.audio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import app.checks.NullChecks;
import app.metadata.MetadataBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

public abstract class JoyTracks {
    public static final TreeMap mediaItems;
    public static final HashMap bitmapResIds;
    public static final HashMap indexes;
    public static final int[] titleResIds;
    public static final int[] descriptionResIds;
    public static final String[] fileNames;
    public static final int[] durations;
    public static final int[] imageResIds;
    
    
    public static final Bitmap loadBitmap(final Context context, final String mediaId) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(mediaId, "mediaId");
        final Resources resources = context.getResources();
        int resId;
        // Unknown ids fall back to resource id 0, which still goes to decodeResource.
        if (JoyTracks.bitmapResIds.containsKey(mediaId)) {
            final Object value = JoyTracks.bitmapResIds.get(mediaId);
            NullChecks.checkNotNull(value);
            resId = ((Number) value).intValue();
        }
        else {
            resId = 0;
        }
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        NullChecks.checkExpression(bitmap, "decodeResource(...)");
        return bitmap;
    }
    
    public static final ArrayList getMediaItems(final TreeMap mediaItems) {
        final ArrayList list = new ArrayList<>();
        // TreeMap values come out in ascending key order, so the list follows the sorted media
        // ids, not the order entries were added.
        for (final Object value : mediaItems.values()) {
            NullChecks.checkExpression(value, "next(...)");
            final MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) value;
            // Flag 2 is MediaItem.FLAG_PLAYABLE, so every entry is offered as playable rather than
            // browsable.
            list.add(new MediaBrowserCompat.MediaItem(mediaMetadataCompat.getDescription(), 2));
        }
        return list;
    }
    
    /**
     * Copies five text fields and the duration from the stored entry, then adds the album art that
     * the set's loadBitmap gave.
     */
    public static final MediaMetadataCompat buildMetadata(final Context context, final String mediaId, final TreeMap mediaItems, final Bitmap loadBitmap) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(mediaId, "mediaId");
        // An id not in the map gives null here, and that null reaches NullChecks.checkNotNull
        // before any field is read.
        final MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat)mediaItems.get(mediaId);
        final MetadataBuilder builder = new MetadataBuilder(18);
        // These are the string values of MediaMetadataCompat's METADATA_KEY_MEDIA_ID, ALBUM,
        // ARTIST, GENRE and TITLE constants.
        for (final String key : new String[] { "android.media.metadata.MEDIA_ID", "android.media.metadata.ALBUM", "android.media.metadata.ARTIST", "android.media.metadata.GENRE", "android.media.metadata.TITLE" }) {
            NullChecks.checkNotNull(mediaMetadataCompat);
            builder.putText(key, mediaMetadataCompat.getText(key));
        }
        NullChecks.checkNotNull(mediaMetadataCompat);
        // getLong yields 0 when the stored entry has no duration, so the copy then carries 0.
        builder.setDuration(mediaMetadataCompat.getLong("android.media.metadata.DURATION"));
        builder.putBitmap("android.media.metadata.ALBUM_ART", loadBitmap);
        return builder.build();
    }
    
    static {
        mediaItems = new TreeMap<>();
        bitmapResIds = new HashMap<>();
        indexes = new HashMap<>();
        // All six arrays hold twelve entries in matching order; the repeated ids at positions 2 to
        // 10 belong to the shared "decade.mp3" track.
        titleResIds = new int[] { 2131886134, 2131886146, 2131886139, 2131886149, 2131886139, 2131886150, 2131886139, 2131886151, 2131886139, 2131886152, 2131886139, 2131886140 };
        descriptionResIds = new int[] { 2131886136, 2131886118, 2131886111, 2131886121, 2131886111, 2131886122, 2131886111, 2131886123, 2131886111, 2131886124, 2131886111, 2131886112 };
        fileNames = new String[] { "intro.mp3", "joy1.mp3", "decade.mp3", "joy2.mp3", "decade.mp3", "joy3.mp3", "decade.mp3", "joy4.mp3", "decade.mp3", "joy5.mp3", "decade.mp3", "end.mp3" };
        // Written as a*60+b: the first entry is 123 and the last is 3*60+43 = 223.
        durations = new int[] { 2*60+3, 0*60+18, 3*60+7, 0*60+20, 3*60+7, 0*60+18, 3*60+7, 0*60+18, 3*60+7, 0*60+21, 3*60+7, 3*60+43};
        imageResIds = new int[] { 2131165308, 2131165399, 2131165399, 2131165400, 2131165400, 2131165401, 2131165401, 2131165402, 2131165402, 2131165403, 2131165403, 2131165308 };
    }
    
    // Turns a zero-based index into letters: 0 -> "A", 25 -> "Z", 26 -> "AA"
    public static String columnName(int index) {
        if (index < 0) {
            return "";
        }
        // For example 51 gives columnName(0) + 'Z' = "AZ", and 52 gives columnName(1) + 'A' =
        // "BA".
        return columnName(index / 26 - 1) + (char) (index % 26 + 65);
        
    }
}
