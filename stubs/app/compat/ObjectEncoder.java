// Stand-in for firebase-encoders' ObjectEncoder: writes an object's fields into an ObjectEncoderContext (PropertySink).
package app.compat;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
