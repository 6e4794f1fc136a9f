/*
 * Callback that receives a DocTrackActivity as its target through onDocTrack.
 */
package app.doc;

import com.valdavo.iofficemx.module.doc.activity.DocTrackActivity;

public interface DocTrackCallback {

    void onDocTrack(DocTrackActivity target);
}
