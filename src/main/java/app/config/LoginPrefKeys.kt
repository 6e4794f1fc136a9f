/*
 * String constants that name a preferences file and its login and gesture-lock keys.
 */
package app.config

object LoginPrefKeys {

    val prefsName = "Moa"

    val loginTypeKey = "LoginType"

    val gestureLockIntervalKey = "GestureLockInterval"
    val gesturePasswordKey = "GesturePassword"
}
