package app.compat;

// A secondary type a definition can be bound to (SecondaryTypeBinder).
public interface BoundComponent {
}
