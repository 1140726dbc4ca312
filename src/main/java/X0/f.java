package X0;

import android.support.v4.media.MediaMetadataCompat;

import app.metadata.MetadataBuilder;

/** MetadataBuilder under the short names the Joy, Glory and Luminous screens call. */
public final class f extends MetadataBuilder {
    public f(int kind) {
        super(kind);
    }

    public void A(String key, String value) {
        putString(key, value);
    }

    public void z(long duration) {
        putLong(duration);
    }

    public MediaMetadataCompat r() {
        return build();
    }
}
