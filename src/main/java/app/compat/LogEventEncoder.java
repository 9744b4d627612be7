/*
 * Writes a LogEvent into a PropertySink as two fields, logSource first and then logEventDropped.
 * The two FieldDescriptors are built once in the static block. Each carries an unmodifiable map
 * from the ProtoAnnotationType class to a ProtoAnnotation with number 1 or 2 and the default
 * encoding. The encoder keeps no per-call state, so the single INSTANCE can be shared.
 */
package app.compat;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE;
    public static final FieldDescriptor LOG_EVENT_DROPPED_FIELD;
    public static final FieldDescriptor LOG_SOURCE_FIELD;

    static {
        INSTANCE = new LogEventEncoder();
        final EncodingStrategy encoding = EncodingStrategy.DEFAULT;
        ProtoAnnotation annotation = new ProtoAnnotation(1, encoding);
        Map annotationsWrapper = new HashMap();
        annotationsWrapper.put(ProtoAnnotationType.class, annotation);
        LOG_SOURCE_FIELD = new FieldDescriptor(
                "logSource",
                Collections.unmodifiableMap(new HashMap<>(annotationsWrapper))
        );

        annotation = new ProtoAnnotation(2, encoding);
        annotationsWrapper = new HashMap();
        annotationsWrapper.put(ProtoAnnotationType.class, annotation);
        LOG_EVENT_DROPPED_FIELD = new FieldDescriptor(
                "logEventDropped",
                Collections.unmodifiableMap(new HashMap<>(annotationsWrapper))
        );
    }

    @Override
    public final void encode(final Object objectToEncode, final Object encoderContext) throws IOException {
        // Input that is not a LogEvent, or a context that is not a PropertySink, fails with
        // ClassCastException.
        final LogEvent logEvent = (LogEvent) objectToEncode;
        final PropertySink sink = (PropertySink) encoderContext;
        sink.add(LOG_SOURCE_FIELD, logEvent.logSource);
        sink.add(LOG_EVENT_DROPPED_FIELD, logEvent.logEventDropped);
    }
}
