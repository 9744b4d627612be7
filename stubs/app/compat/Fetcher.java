// Stand-in for Coil's Fetcher: reads the bytes of one image source.
package app.compat;

import java.io.IOException;

public interface Fetcher {
    byte[] fetch() throws IOException;
}
