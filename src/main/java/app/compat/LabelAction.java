package app.compat;

// The action of a labelled sheet button (kind 0): it opens what the label names.
public final class LabelAction extends LambdaBase implements GenerateState {
    public final ButtonLabel label;
    public final int kind;

    public LabelAction(ButtonLabel label, int kind) {
        super(1);
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        label.open.run();
        return UnitValue.INSTANCE;
    }
}
