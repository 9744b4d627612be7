/*
 * kotlinx.serialization serializer that writes a UUID as its string form and reads it back with
 * UUID.fromString. A single shared INSTANCE is exposed.
 */
package app.compat;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UuidSerializer implements KSerializer {

    public static final UuidSerializer INSTANCE = new UuidSerializer();

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        // A new descriptor named UUID is built on each call.
        return CoroutineLauncher.createDescriptor("UUID");
    }

    @Override // kotlinx.serialization.KSerializer
    public final void serialize(Encoder encoder, Object value) {
        // value must be a UUID; anything else throws ClassCastException.
        encoder.encodeString(((UUID) value).toString());
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        // A malformed string makes UUID.fromString throw IllegalArgumentException.
        return UUID.fromString(decoder.decodeString());
    }
}
