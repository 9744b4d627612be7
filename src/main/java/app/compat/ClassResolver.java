/*
 * Declares a contract that checks a class and maps it to a HandlerType.
 */
package app.compat;

public interface ClassResolver {
    boolean canHandle(Class subject);
    HandlerType resolveHandlerType(Class subject);
}
