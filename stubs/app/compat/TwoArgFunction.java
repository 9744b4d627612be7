// Stand-in for Kotlin's Function2 under another renamed name: the same as Function2.
package app.compat;

public interface TwoArgFunction extends Function2 {
}
