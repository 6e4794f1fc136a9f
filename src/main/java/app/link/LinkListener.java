/*
 * Callback through which implementers receive a link event and act on it.
 */
package app.link;

public interface LinkListener {
    void handleLink(events.LinkEvent link);
}
