/* Replacement for the maker's in-house stream helper (not served; its name is kept as the app calls it). */
package c.p.a.e;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class s {

    /** Copies everything from in to out, then closes both. */
    public static void l(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            output.flush();
        }
    }
}
