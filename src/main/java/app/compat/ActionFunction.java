/*
 * Wraps a one-argument callback that acts on a Plate: opcode 0 calls reset, and any other opcode
 * passes the stored HeaderSource to applyHeader. The outer and inner switches test the same
 * opcode, so every call ends in exactly one of those two actions and returns UnitValue.INSTANCE.
 */
package app.compat;

public final class ActionFunction extends LambdaBase implements GenerateState {
    public final int opcode;
    public final HeaderSource payload;

    public ActionFunction(HeaderSource payload, int opcode) {
        super(1);
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                // obj must be a Plate, or the cast throws ClassCastException.
                Plate parentPlate = (Plate) obj;
                switch (this.opcode) {
                    case 0:
                        parentPlate.reset();
                        break;
                    default:
                        parentPlate.applyHeader(this.payload);
                        break;
                }
                return UnitValue.INSTANCE;
            default:
                Plate childPlate = (Plate) obj;
                switch (this.opcode) {
                    case 0:
                        childPlate.reset();
                        break;
                    default:
                        childPlate.applyHeader(this.payload);
                        break;
                }
                return UnitValue.INSTANCE;
        }
    }
}
