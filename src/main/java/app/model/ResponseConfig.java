/*
 * Like ConfigRequest, inherits everything from ConfigBase and adds no members.
 */
package app.model;

public class ResponseConfig extends ConfigBase {
}
