/*
 * Turns a server response and its options into an Exception value, throwing
 * ParseServerResponseException when parsing fails.
 */
package app.compat;

import dralalio.launcher.util.exception.ParseServerResponseException;

public interface ResponseParser {
	Exception parse(ServerResponse payload, ResponseOptions options)
			throws ParseServerResponseException;
}
