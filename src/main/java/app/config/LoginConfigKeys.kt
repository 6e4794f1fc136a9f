/*
 * Keeps the login-related configuration key strings as fixed values in one object.
 */
package app.config

object LoginConfigKeys {

    val moaKey: String get() = "Moa"

    val loginTypeKey: String get() = "LoginType"

    val gestureLockIntervalKey: String get() = "GestureLockInterval"

    val gesturePasswordKey: String get() = "GesturePassword"
}
