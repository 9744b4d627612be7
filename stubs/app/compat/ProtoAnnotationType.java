// Stand-in for firebase-encoders' @Protobuf annotation: a field's protobuf tag and integer encoding.
package app.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoAnnotationType {
    int tag();

    EncodingStrategy intEncoding() default EncodingStrategy.DEFAULT;
}
