/*
 * Callback that receives one TextPayload at a time.
 */
package app.model;

public interface PayloadListener {

    void onPayload(TextPayload item);

}
