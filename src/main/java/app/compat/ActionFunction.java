package app.compat;

public final class ActionFunction extends LambdaBase implements GenerateState {
    public final int opcode;
    public final HeaderSource payload;

    /**
     * Takes the payload first, then the opcode; the payload is ignored when the opcode is 0.
     */
    public ActionFunction(HeaderSource headerSource, int i) {
        super(1);
        this.opcode = i;
        this.payload = headerSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches act alike: opcode 0 resets the plate, any other value applies the payload
        // to it.
        switch (this.opcode) {
            case 0:
                Plate parentPlate = (Plate) obj;
                int i = this.opcode;
                HeaderSource headerSource = this.payload;
                switch (i) {
                    case 0:
                        parentPlate.reset();
                        break;
                    default:
                        parentPlate.applyHeader(headerSource);
                        break;
                }
                return UnitValue.INSTANCE;
            default:
                Plate childPlate = (Plate) obj;
                int i2 = this.opcode;
                HeaderSource headerSource2 = this.payload;
                switch (i2) {
                    case 0:
                        childPlate.reset();
                        break;
                    default:
                        childPlate.applyHeader(headerSource2);
                        break;
                }
                return UnitValue.INSTANCE;
        }
    }
}
