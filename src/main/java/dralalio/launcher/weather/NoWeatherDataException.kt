/*
 * A checked exception for a weather load that yields no data, with an optional message and cause.
 */
package dralalio.launcher.weather

class NoWeatherDataException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
