/*
 * Callback that receives a whole array of TextPayload items in one call.
 */
package app.model;

public interface PayloadsListener {

    void onPayloads(TextPayload[] list);

}
