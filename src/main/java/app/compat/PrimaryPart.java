package app.compat;

// A part of TripleHolder, looked up in the dependency graph.
public final class PrimaryPart {
}
