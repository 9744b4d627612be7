package app.compat;

// A button of the enable/disable pair: slot 0 turns the setting on, slot 1 off; the listener is
// told only when that changes it.
public final class ToggleAction extends LambdaBase implements GenerateState {
    public final boolean isPositive;
    public final GenerateState listener;
    public final StateProvider state;
    public final int slot;

    public ToggleAction(boolean isPositive, GenerateState listener, StateProvider state, int slot) {
        super(1);
        this.isPositive = isPositive;
        this.listener = listener;
        this.state = state;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object sheet) {
        boolean active = slot == 0;
        state.setActive(active);
        if (active != isPositive && listener != null) {
            listener.invoke(active);
        }
        return UnitValue.INSTANCE;
    }
}
