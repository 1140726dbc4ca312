// Stand-in for Firebase's internal class r3.m_2, written from its callers
// (app.firebase.ComponentFactory): holds the encoder for s3.e_2 events.
package r3;

import java.io.IOException;

public final class m_2 {
    /** Writes an s3.e_2 event's payload bytes; anything else is an IOException. */
    public static final e2.e_2 a = (value, out) -> {
        if (!(value instanceof s3.e_2)) {
            throw new IOException("not an s3.e_2 event: " + value);
        }
        byte[] payload = ((s3.e_2) value).getPayload();
        if (payload != null) {
            out.write(payload);
        }
    };

    private m_2() {}
}
