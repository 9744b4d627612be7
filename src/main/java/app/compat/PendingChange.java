/*
 * Enum of three values, NONE, ADDING and REMOVING, that carry no data.
 */
package app.compat;

public enum PendingChange {
	NONE,
	ADDING,
	REMOVING;
}
