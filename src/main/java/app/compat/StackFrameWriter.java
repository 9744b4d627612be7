/*
 * Encodes a StackFrame as five keyed properties: pc, symbol, file, offset and importance. They are
 * written into a PropertySink through one shared writer instance. The field keys are built once in
 * static fields and reused on every encode call.
 */
package app.compat;

import java.io.IOException;

public final class StackFrameWriter implements ObjectWriter {
    public static final FieldKey PC_KEY = FieldKey.of("pc");
    public static final FieldKey SYMBOL_KEY = FieldKey.of("symbol");
    public static final FieldKey FILE_KEY = FieldKey.of("file");
    public static final FieldKey OFFSET_KEY = FieldKey.of("offset");
    public static final FieldKey IMPORTANCE_KEY = FieldKey.of("importance");
    public static final StackFrameWriter INSTANCE = new StackFrameWriter();

    public StackFrameWriter() {
    }

    @Override
    public final void encode(Object target, Object dst) throws IOException {
        StackFrame frame = (StackFrame) target;
        PropertySink encoder = (PropertySink) dst;
        // A StackFrame that is not a StackFrameData throws ClassCastException here.
        StackFrameData frameData = (StackFrameData) frame;

        // Fields are written in a fixed order: pc, symbol, file, offset, importance. pc and offset
        // are longs and importance is an int.
        encoder.addLong(PC_KEY, frameData.pc);
        encoder.addString(SYMBOL_KEY, frameData.symbol);
        encoder.addString(FILE_KEY, frameData.file);
        encoder.addLong(OFFSET_KEY, frameData.offset);
        encoder.addInt(IMPORTANCE_KEY, frameData.importance);
    }
}
