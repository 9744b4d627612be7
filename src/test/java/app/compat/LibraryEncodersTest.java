package app.compat;

import static org.junit.Assert.*;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.basic.AbsFunction;
import com.ezylang.evalex.operators.*;
import com.ezylang.evalex.operators.arithmetic.*;
import com.ezylang.evalex.parser.Token;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.*;
import kotlin.Pair;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.*;
import kotlinx.serialization.modules.*;
import org.junit.Test;

/** Encoders and dictionaries fed as their library owners would feed them. */
public class LibraryEncodersTest {
    /** A format that writes each call as a token, as a format subclass of the stream encoder would. */
    static final class Tokens extends AbstractStreamEncoder {
        final StringBuilder out = new StringBuilder();

        void put(Object token) {
            out.append(token).append(' ');
        }

        public SerializersModule getSerializersModule() { return SerializersModuleKt.getEmptySerializersModule(); }
        public void encodeElement(SerialDescriptor descriptor, int index) { put(descriptor.getElementName(index) + ":"); }
        public StructureEncoder beginStructure(SerialDescriptor descriptor) { put("{"); return this; }
        public void endStructure() { put("}"); }
        public void encodeSerializableValue(KSerializer serializer, Object value) { serializer.serialize(this, value); }
        public Encoder encodeInline(SerialDescriptor descriptor) { return this; }
        public void encodeNull() { put("null"); }
        public void encodeEnum(SerialDescriptor descriptor, int index) { put(index); }
        public void encodeString(String value) { put(value); }
        public void encodeInt(int value) { put(value); }
        public void encodeChar(char value) { put(value); }
        public void encodeFloat(float value) { put(value); }
        public void encodeShort(short value) { put(value); }
        public void encodeDouble(double value) { put(value); }
        public void encodeBoolean(boolean value) { put(value); }
        public void encodeLong(long value) { put(value); }
        public void encodeByte(byte value) { put(value); }
    }

    @Test
    public void kotlinxSerializersWriteThroughTheStreamEncoder() {
        UUID id = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        KSerializer string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        KSerializer pair = BuiltinSerializersKt.PairSerializer(string, UuidSerializer.INSTANCE);
        Tokens tokens = new Tokens();
        pair.serialize(tokens, new Pair<>("a", id));
        SerialDescriptor descriptor = pair.getDescriptor();
        tokens.encodeIntElement(descriptor, 0, 7);
        // A nullable serializer writes the null itself; a plain one gets encodeNull from the encoder.
        CompositeEncoder composite = tokens;
        composite.encodeNullableSerializableElement(descriptor, 1, BuiltinSerializersKt.getNullable(UuidSerializer.INSTANCE), null);
        composite.encodeNullableSerializableElement(descriptor, 1, UuidSerializer.INSTANCE, null);
        // A generated serializer's char, byte, short, double and inline elements go through encodeElement too.
        composite.encodeCharElement(descriptor, 0, 'c');
        composite.encodeByteElement(descriptor, 1, (byte) 2);
        composite.encodeShortElement(descriptor, 0, (short) 3);
        composite.encodeDoubleElement(descriptor, 1, 4.5);
        composite.encodeInlineElement(descriptor, 0).encodeInt(6);
        assertEquals("{ first: a second: " + id + " } first: 7 second: null second: null first: c second: 2 first: 3 second: 4.5 first: 6 ",
                tokens.out.toString());
        // A decoder's element marks start with the bits past the pair's two elements set.
        assertEquals(-1L << 2, new DescriptorBitSet(descriptor, (d, i) -> false).firstWord);
    }

    @Test
    public void jsonWriterQuotesEscapesAndWritesNumbers() {
        JsonBuffer buffer = new JsonBuffer();
        JsonWriter writer = new JsonWriter(buffer);
        writer.writeString("plain");
        writer.writeChar(',');
        writer.writeString("a\"b\\c\n\u0001é");
        writer.writeChar(',');
        writer.writeInt(-5);
        writer.writeChar(',');
        writer.writeLong(Long.MAX_VALUE);
        assertEquals("\"plain\",\"a\\\"b\\\\c\\n\\u0001é\",-5,9223372036854775807", buffer.toString());
        writer.writeString("x".repeat(300) + "\t");
        assertTrue(buffer.toString().endsWith("x\\t\""));
    }

    static final class Recorder implements PropertySink {
        final List<String> fields = new ArrayList<>();

        public PropertySink add(FieldDescriptor field, Object value) { fields.add(field.name + "=" + value); return this; }
        public PropertySink add(FieldDescriptor field, int value) { fields.add(field.name + ":int=" + value); return this; }
        public PropertySink add(FieldDescriptor field, long value) { fields.add(field.name + ":long=" + value); return this; }
    }

    @Test
    public void crashReportEncodersWriteEachField() throws IOException {
        Recorder sink = new Recorder();
        ExceptionSerializer.INSTANCE.encode(new ExceptionReportData("java.io.IOException", "disk", List.of(), null, 2), sink);
        StackFrameWriter.INSTANCE.encode(new StackFrameData(16, "run", "A.java", 4, 1), sink);
        assertEquals(List.of("type=java.io.IOException", "reason=disk", "frames=[]", "causedBy=null", "overflowCount:int=2",
                "pc:long=16", "symbol=run", "file=A.java", "offset:long=4", "importance:int=1"), sink.fields);
        FileContents file = new FileContents("log.txt", new byte[] {1, 2});
        assertEquals(file, new FileContents("log.txt", new byte[] {1, 2}));
        assertEquals(file.hashCode(), new FileContents("log.txt", new byte[] {1, 2}).hashCode());
        assertNotEquals(file, new FileContents("log.txt", new byte[] {1}));
        // Another kind of attached file is simply not equal (it used to throw ClassCastException).
        assertNotEquals(file, new AbstractFile() {});
    }

    @Test
    public void logSourceMetricsGoOutUnderTags1And2() throws IOException {
        Recorder sink = new Recorder();
        LogEventEncoder.INSTANCE.encode(new LogEvent("src", List.of()), sink);
        assertEquals(List.of("logSource=src", "logEventDropped=[]"), sink.fields);
        assertEquals(1, ((ProtoAnnotationType) LogEventEncoder.LOG_SOURCE_FIELD.properties.get(ProtoAnnotationType.class)).tag());
        assertEquals(2, ((ProtoAnnotationType) LogEventEncoder.LOG_EVENT_DROPPED_FIELD.properties.get(ProtoAnnotationType.class)).tag());
    }

    @PostfixOperator
    public static final class Factorial extends AbstractOperator {
        @Override
        public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... operands) {
            BigDecimal result = BigDecimal.ONE;
            for (int i = 2; i <= operands[0].getNumberValue().intValue(); i++) {
                result = result.multiply(BigDecimal.valueOf(i));
            }
            return EvaluationValue.numberValue(result);
        }
    }

    @FunctionParameter(name = "value")
    public static final class Abs extends AbsFunction implements DictionaryEntry {
    }

    @Test
    public void entriesAreFiledAsFunctionsOrByOperatorKind() throws Exception {
        OperatorDictionary operators = new OperatorDictionary();
        Map<String, OperatorIfc> given = Map.of("-", new PrefixMinusOperator(), "!", new Factorial(), "+", new InfixPlusOperator());
        ApiCompat2.forEachElement(given.entrySet().stream(), new EntryConsumer(1, operators));
        assertEquals(given.get("-"), operators.prefixOperators.get("-"));
        assertEquals(given.get("!"), operators.postfixOperators.get("!"));
        assertEquals(given.get("+"), operators.infixOperators.get("+"));
        // The operators' interface is the EvalEx jar's own.
        assertEquals(PrefixMinusOperator.class.getProtectionDomain().getCodeSource(), OperatorIfc.class.getProtectionDomain().getCodeSource());
        EntryDictionary functions = new EntryDictionary();
        ApiCompat2.forEachElement(Map.of("ABS", new Abs()).entrySet().stream(), new EntryConsumer(0, functions));
        // The evaluator finds what was filed.
        ExpressionConfiguration config = ExpressionConfiguration.builder()
                .functionDictionary(functions).operatorDictionary(operators).build();
        assertEquals(new BigDecimal("5"), new Expression("ABS(-3)! + -1", config).evaluate().getNumberValue());
    }
}
