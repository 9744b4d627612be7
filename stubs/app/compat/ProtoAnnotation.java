// Stand-in for firebase-encoders' AtProtobuf.ProtobufImpl: a @Protobuf value made in code.
package app.compat;

import java.lang.annotation.Annotation;

/**
 * Equality and hashCode here are by identity, while firebase-encoders' ProtobufImpl compares tag
 * and intEncoding.
 */
public final class ProtoAnnotation implements ProtoAnnotationType {
    final int tag;
    final EncodingStrategy intEncoding;

    public ProtoAnnotation(int tag, EncodingStrategy intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public EncodingStrategy intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoAnnotationType.class;
    }
}
