/*
 * Text with a Long timestamp; getTimestamp unboxes it, so timestamp must be set before calling it.
 */
package app.model;

public class TimedText extends BaseModel {
    public Long timestamp;
    public String text;

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
