package app.compat;

// An event of a type, at a time.
public abstract class BaseEvent {
    public final EventType eventType;
    public final long eventTime;
    public final EventTime timestamp;

    protected BaseEvent(EventType eventType, long eventTime, EventTime timestamp) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.timestamp = timestamp;
    }

    public abstract boolean isActive();
}
