// Stand-in for Firebase's internal class s3.e_2, written from its callers
// (app.firebase.ComponentFactory encodes it): an event with a name and a payload.
package s3;

public class e_2 {
    private final String name;
    private final byte[] payload;

    public e_2(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }

    public String getName() {
        return name;
    }

    public byte[] getPayload() {
        return payload;
    }
}
