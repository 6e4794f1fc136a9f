/*
 * Holds one text string, exposed through getText and serialized by BaseModel's Gson.
 */
package app.model;

public class TextPayload extends BaseModel {
    public String text;

    public String getText() {
        return text;
    }
}
