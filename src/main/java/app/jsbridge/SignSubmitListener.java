package app.jsbridge;

import com.valdavo.iofficemx.network.model.privilege.SelectModel;

/**
 * Submits of the sign dialog: remark, the chosen people and the handwriting (Base64, may be empty).
 */
public interface SignSubmitListener {
    void onComSignSubmit(String remark, SelectModel selectModel, String handwriting);

    void onSignSubmit(String remark, SelectModel selectModel, String handwriting);

    void onAddSignSubmit(String remark, SelectModel selectModel, String handwriting);
}
