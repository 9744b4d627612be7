/*
 * Single-method contract that maps one string to another.
 */
package app.compat;

public interface StringTransformer {

    String transform(String input);

}
