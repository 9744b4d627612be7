package app.compat;

// A secondary type a definition can be bound to (AddExtraComponent).
public interface ExtraComponent {
}
