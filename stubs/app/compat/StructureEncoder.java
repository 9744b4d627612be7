// Stand-in for kotlinx-serialization's CompositeEncoder as the tree's encoder sees it: beginStructure returns one,
// and beginCollection (without a size) and encodeSerializableValue (with a KSerializer) have the tree's own
// variants beside Encoder's. The defaults hand kotlinx's own calls on to the tree's variants; a call written
// this.<Void>encodeSerializableValue(...) rules the generic overload out and reaches the KSerializer variant.
package app.compat;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface StructureEncoder extends Encoder, CompositeEncoder {
    @Override
    StructureEncoder beginStructure(SerialDescriptor descriptor);

    StructureEncoder beginCollection(SerialDescriptor descriptor);

    void encodeSerializableValue(KSerializer serializer, Object value);

    @Override
    default CompositeEncoder beginCollection(SerialDescriptor descriptor, int size) {
        return beginCollection(descriptor);
    }

    @Override
    default <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        this.<Void>encodeSerializableValue((KSerializer) serializer, value);
    }

    void endStructure();

    @Override
    default void endStructure(SerialDescriptor descriptor) {
        endStructure();
    }

    void encodeIntElement(int index, int value, SerialDescriptor descriptor);

    @Override
    default void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        encodeIntElement(index, value, descriptor);
    }

    void encodeStringElement(int index, String value, SerialDescriptor descriptor);

    @Override
    default void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        encodeStringElement(index, value, descriptor);
    }

    void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    @Override
    default <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        // <Void> rules the generic overload out, so the call goes to the tree's KSerializer variant.
        this.<Void>encodeSerializableElement(descriptor, index, (KSerializer) serializer, (Object) value);
    }

    void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

    @Override
    default <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        this.<Void>encodeNullableSerializableElement(descriptor, index, (KSerializer) serializer, (Object) value);
    }
}
