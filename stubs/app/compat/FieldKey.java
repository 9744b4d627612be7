// Stand-in for firebase-encoders' FieldDescriptor.of(name) under another name: a field with no annotations.
package app.compat;

import java.util.Collections;

public final class FieldKey extends FieldDescriptor {
    FieldKey(String name) {
        super(name, Collections.emptyMap());
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }
}
