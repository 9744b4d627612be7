// Stand-in for firebase-encoders' ObjectEncoder under another name.
package app.compat;

public interface ObjectWriter extends ObjectEncoder {
}
