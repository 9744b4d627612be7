// Stand-in for protobuf-lite's message building: the four parts joined.
package app.compat;

public final class MessageFormatter {
    public static String format(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
