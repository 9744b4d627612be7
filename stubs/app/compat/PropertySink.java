// Stand-in for firebase-encoders' ObjectEncoderContext: the sink an ObjectEncoder adds fields to. addInt, addLong and
// addString are the add overloads.
package app.compat;

import java.io.IOException;

public interface PropertySink {
    PropertySink add(FieldDescriptor field, Object value) throws IOException;

    PropertySink add(FieldDescriptor field, int value) throws IOException;

    PropertySink add(FieldDescriptor field, long value) throws IOException;

    default PropertySink addInt(FieldDescriptor field, int value) throws IOException {
        return add(field, value);
    }

    default PropertySink addLong(FieldDescriptor field, long value) throws IOException {
        return add(field, value);
    }

    default PropertySink addString(FieldDescriptor field, String value) throws IOException {
        return add(field, (Object) value);
    }
}
