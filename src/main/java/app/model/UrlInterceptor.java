/*
 * One-method hook mapping a URL string to another string.
 */
package app.model;

public interface UrlInterceptor {
    String urlInterrupter(String url);
}
