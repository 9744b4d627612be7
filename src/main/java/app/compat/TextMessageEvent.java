/*
 * Event that carries a title, a summary, a severity and a fixed active flag.
 */
package app.compat;

public class TextMessageEvent extends BaseEvent {
    public final CharSequence summary;
    public final CharSequence title;
    public final GenerateState severity;
    public final boolean isActiveFlag;

    public TextMessageEvent(long eventTime, EventType eventType, EventTime timestamp, CharSequence title, CharSequence summary, GenerateState severity, boolean isActive) {
        // The base constructor takes the type first and the time second, the reverse of this
        // constructor's order.
        super(eventType, eventTime, timestamp);
        this.title = title;
        this.summary = summary;
        this.severity = severity;
        this.isActiveFlag = isActive;
    }

    @Override
    public final boolean isActive() {
        return this.isActiveFlag;
    }
}
