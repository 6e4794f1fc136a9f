// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.adapter.ExtensionClickListenerAdapter;
import io.rong.imlib.model.Conversation;

/** Input bar: a text field and a send button that hands the text to the click listener. */
public class RongExtension extends LinearLayout {
    private final EditText input;
    private ExtensionClickListenerAdapter listener;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditTextClick(input);
            }
        });
        Button send = new Button(context);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendToggleClick(v, input.getText().toString());
                input.setText("");
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
    }

    public void setConversation(Conversation.ConversationType type, String targetId) {
    }

    public void setExtensionClickListener(ExtensionClickListenerAdapter listener) {
        this.listener = listener;
    }

    public void collapseExtension() {
        input.clearFocus();
    }
}
