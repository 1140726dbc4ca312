// Stand-in for Firebase's internal interface e2.e_2, written from its callers
// (an encoder that writes a value to a stream).
package e2;

import java.io.IOException;
import java.io.OutputStream;

public interface e_2 {
    void i(Object value, OutputStream out) throws IOException;
}
