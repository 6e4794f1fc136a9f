/*
 * Holds one constant string, the product name, on a singleton object.
 */
package app.config

object ProductConfig {
	val productName = "almetix"
}
