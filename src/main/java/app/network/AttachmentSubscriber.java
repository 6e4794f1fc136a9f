package app.network;

import android.content.Context;

/**
 * Observer of attachment uploads; it shows and hides the progress dialog as ProgressObserver does.
 */
public class AttachmentSubscriber<T> extends ProgressObserver<T> {

    public AttachmentSubscriber(Context context) {
        super(context);
    }
}
