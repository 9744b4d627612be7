/*
 * Writes an exception report into a property sink under five fixed field names.
 */
package app.compat;

import java.io.IOException;

public final class ExceptionSerializer implements ObjectWriter {
    public static final ExceptionSerializer INSTANCE = new ExceptionSerializer();
    public static final FieldKey typeKey = FieldKey.of("type");
    public static final FieldKey reasonKey = FieldKey.of("reason");
    public static final FieldKey framesKey = FieldKey.of("frames");
    public static final FieldKey causedByKey = FieldKey.of("causedBy");
    public static final FieldKey overflowCountKey = FieldKey.of("overflowCount");

    @Override
    public final void encode(Object obj, Object sink) throws IOException {
        // Both casts fail with ClassCastException unless the object is an ExceptionReportData and
        // the sink a PropertySink.
        ExceptionReport event = (ExceptionReport) obj;
        PropertySink propertySink = (PropertySink) sink;
        ExceptionReportData crashEvent = (ExceptionReportData) event;
        propertySink.add(typeKey, crashEvent.type);
        propertySink.add(reasonKey, crashEvent.reason);
        propertySink.add(framesKey, crashEvent.frames);
        propertySink.add(causedByKey, crashEvent.causedBy);
        // The overflow count is the one field written as an int; the other four go in as objects.
        propertySink.addInt(overflowCountKey, crashEvent.overflowCount);
    }
}
