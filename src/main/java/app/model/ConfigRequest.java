/*
 * Adds nothing to ConfigBase; only the type differs from it.
 */
package app.model;

public class ConfigRequest extends ConfigBase {
}
