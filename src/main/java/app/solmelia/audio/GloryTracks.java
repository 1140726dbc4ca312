/*
 * Holds the fixed data for one twelve-track set as parallel arrays indexed by track position, plus
 * three maps created empty here. loadBitmap reads bitmapResIds to turn a media id into an image
 * resource and decode it.
 */
package app.solmelia.audio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.checks.NullChecks;

import java.util.HashMap;
import java.util.TreeMap;

public abstract class GloryTracks {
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
        // A media id missing from bitmapResIds falls back to resource id 0, which is still handed
        // to BitmapFactory.decodeResource.
        if (GloryTracks.bitmapResIds.containsKey(mediaId)) {
            final Object value = GloryTracks.bitmapResIds.get(mediaId);
            NullChecks.checkNotNull(value);
            // The map is raw, so the value comes back as Object and is read through Number.
            resId = ((Number) value).intValue();
        }
        else {
            resId = 0;
        }
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        NullChecks.checkExpression(bitmap, "decodeResource(...)");
        return bitmap;
    }
    
    static {
        mediaItems = new TreeMap<>();
        bitmapResIds = new HashMap<>();
        indexes = new HashMap<>();
        // Every array has twelve entries in the same order; positions 2, 4, 6, 8 and 10 reuse
        // "decade.mp3" with the same title and description ids, and each odd position shares its
        // image id with the decade entry after it.
        titleResIds = new int[] { 2131886134, 2131886145, 2131886139, 2131886141, 2131886139, 2131886142, 2131886139, 2131886143, 2131886139, 2131886144, 2131886139, 2131886140 };
        descriptionResIds = new int[] { 2131886135, 2131886117, 2131886111, 2131886113, 2131886111, 2131886114, 2131886111, 2131886115, 2131886111, 2131886116, 2131886111, 2131886112 };
        fileNames = new String[] { "intro.mp3", "glory1.mp3", "decade.mp3", "glory2.mp3", "decade.mp3", "glory3.mp3", "decade.mp3", "glory4.mp3", "decade.mp3", "glory5.mp3", "decade.mp3", "end.mp3" };
        // Entries are written as a*60+b, so the first is 123 and each "decade.mp3" entry is 187.
        durations = new int[] { 2 * 60 + 3, 0 * 60 + 13, 3 * 60 + 7, 0 * 60 + 15, 3 * 60 + 7, 0 * 60 + 19, 3 * 60 + 7, 0 * 60 + 18, 3 * 60 + 7, 0 * 60 + 20, 3 * 60 + 7, 3 * 60 + 43 };
        imageResIds = new int[] { 2131165308, 2131165349, 2131165349, 2131165350, 2131165350, 2131165351, 2131165351, 2131165352, 2131165352, 2131165353, 2131165353, 2131165308 };
    }
    
    // Turns a zero-based index into letters: 0 -> "A", 25 -> "Z", 26 -> "AA"
    public static String columnName(int index) {
        if (index < 0) {
            return "";
        }
        // Recursion peels off the last letter: 27 gives columnName(0) + 'B' = "AB", and 702 gives
        // columnName(26) + 'A' = "AAA".
        return columnName(index / 26 - 1) + (char) (index % 26 + 65);
    }
}
