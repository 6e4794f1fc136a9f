/*
 * Declares no fields, so BaseModel's Gson serializes an instance as an empty JSON object.
 */
package app.model;

public class EmptyPayload extends BaseModel {

}
