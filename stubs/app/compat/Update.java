// Stand-in for the measurement SDK's filter outcome: which filter, its flags and timestamps in milliseconds.
package app.compat;

public final class Update {
    public final int kind;
    public final Value value;
    public final Boolean valueFlag;
    public final Boolean presentFlag;
    public final Long snapshot;
    public final Long pendingTimestamp;

    public Update(int kind, Value value, Boolean valueFlag, Boolean presentFlag, Long snapshot, Long pendingTimestamp) {
        this.kind = kind;
        this.value = value;
        this.valueFlag = valueFlag;
        this.presentFlag = presentFlag;
        this.snapshot = snapshot;
        this.pendingTimestamp = pendingTimestamp;
    }
}
