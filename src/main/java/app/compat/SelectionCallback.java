/*
 * A one-method callback interface that receives a result typed only as Object.
 */
package app.compat;

public interface SelectionCallback {
    void onSelected(Object result);
}
