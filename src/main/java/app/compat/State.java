package app.compat;

// A state of a flow of states; VerifyingState is one.
public abstract class State {
}
