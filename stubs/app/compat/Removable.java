// Stand-in for kotlinx's removable list node contract.
package app.compat;

public interface Removable {
    boolean isRemoved();
}
