/*
 * Marker interface: settings entries are BaseEntry values with no extra members.
 */
package app.compat;

public interface SettingsEntry extends BaseEntry {}
