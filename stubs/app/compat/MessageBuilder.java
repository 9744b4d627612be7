// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: setters write straight into instance.
package app.compat;

public final class MessageBuilder {
    public final Object instance;

    public MessageBuilder(Object instance) {
        this.instance = instance;
    }

    // The real builder copies a built message before changing it; these messages are not shared.
    public void copyOnWrite() {
    }

    public Object build() {
        return instance;
    }
}
