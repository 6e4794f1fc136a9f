/*
 * Passes an error for a listener on to ErrorReporter.report unchanged.
 */
package app.channel;

public final class ExceptionHelper {
    public static final void reportError(Listener<?> listener, Throwable error) {
        ErrorReporter.report(listener, error);
    }
}
