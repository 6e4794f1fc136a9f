package app.doc;

import com.valdavo.iofficemx.module.doc.activity.EvlaVoActivity;

public interface EvlaVoCallback {

    /**
     * Receives the EvlaVoActivity instance that the implementation should act on.
     */
    void onEvlaVo(EvlaVoActivity target);
}
