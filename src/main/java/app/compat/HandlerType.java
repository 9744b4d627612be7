package app.compat;

// The kind of handler a ClassResolver picks for a class.
public final class HandlerType {
}
