/*
 * Immutable request record holding a name, tag, category, timestamp and payload.
 */
package app.compat;

public final class TaggedRequest {
    public final String tag;
    public final String category;
    public final Object payload;
    public final long timestamp;
    public final String name;

    public TaggedRequest(String name, String tag, String category, long timestamp, Object payload) {
        // name, category and payload go through Preconditions checks before any field is set. tag
        // is never checked and is stored as given.
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(category);
        Preconditions.checkNotNull(payload);
        this.name = name;
        this.tag = tag;
        this.category = category;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
