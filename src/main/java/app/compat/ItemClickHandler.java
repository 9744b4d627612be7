package app.compat;

// Takes a tapped row.
public interface ItemClickHandler extends GenerateState {
}
