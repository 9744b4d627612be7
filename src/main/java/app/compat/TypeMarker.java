package app.compat;

// A secondary type a definition can be bound to (TypeCollectionAction).
public interface TypeMarker {
}
