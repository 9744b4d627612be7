// Stand-in for javax.inject's Provider.
package app.compat;

public interface InstanceProvider {
    Object get();
}
