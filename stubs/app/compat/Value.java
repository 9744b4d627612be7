// Stand-in for the measurement SDK's filter (event or property filter), the source of an update's index.
package app.compat;

public interface Value {
}
