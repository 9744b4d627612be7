// Stand-in for kotlinx-serialization's CompositeEncoder as the tree's encoder sees it, with Encoder's members under
// their shrunk names (ayNtBnSqSJskmFDoW = encodeNull, eDlda7eZ0oROJ0iiN7lWb2lwq = beginStructure,
// ReSrWTa4VwWtp7OE10F = beginCollection, SFUNNYlYYMvt = encodeSerializableValue, wIJdp6a9h9CNTetF7URudmk0AH =
// encodeInline). The defaults hand kotlinx's own calls on to the tree's variants.
package app.compat;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public interface StructureEncoder extends Encoder, CompositeEncoder {
    default void ayNtBnSqSJskmFDoW() {
        encodeNull();
    }

    default StructureEncoder eDlda7eZ0oROJ0iiN7lWb2lwq(SerialDescriptor descriptor) {
        return (StructureEncoder) beginStructure(descriptor);
    }

    StructureEncoder ReSrWTa4VwWtp7OE10F(SerialDescriptor descriptor);

    void SFUNNYlYYMvt(KSerializer serializer, Object value);

    Encoder wIJdp6a9h9CNTetF7URudmk0AH(SerialDescriptor descriptor);

    @Override
    default CompositeEncoder beginCollection(SerialDescriptor descriptor, int size) {
        return ReSrWTa4VwWtp7OE10F(descriptor);
    }

    @Override
    default <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        SFUNNYlYYMvt((KSerializer) serializer, value);
    }

    @Override
    default Encoder encodeInline(SerialDescriptor descriptor) {
        return wIJdp6a9h9CNTetF7URudmk0AH(descriptor);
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
