// Stand-in for ChatKit's MessageHolders (com.stfalcon.chatkit, not served): members the voice helper
// calls. Each registered content type has a checker, an incoming and an outgoing holder and layout.
package com.stfalcon.chatkit.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageHolders {

    final List<ContentType> types = new ArrayList<>();

    public <TYPE extends IMessage> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder, int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder, int outcomingLayout,
            ContentChecker<TYPE> contentChecker) {
        types.add(new ContentType(type, incomingHolder, incomingLayout, outcomingHolder, outcomingLayout, contentChecker));
        return this;
    }

    static final class ContentType {
        final byte type;
        final Class<? extends BaseMessageViewHolder<?>> incomingHolder;
        final int incomingLayout;
        final Class<? extends BaseMessageViewHolder<?>> outcomingHolder;
        final int outcomingLayout;
        final ContentChecker<?> checker;

        @SuppressWarnings("unchecked")
        ContentType(byte type, Class<?> incomingHolder, int incomingLayout, Class<?> outcomingHolder, int outcomingLayout, ContentChecker<?> checker) {
            this.type = type;
            this.incomingHolder = (Class<? extends BaseMessageViewHolder<?>>) incomingHolder;
            this.incomingLayout = incomingLayout;
            this.outcomingHolder = (Class<? extends BaseMessageViewHolder<?>>) outcomingHolder;
            this.outcomingLayout = outcomingLayout;
            this.checker = checker;
        }
    }

    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    public abstract static class BaseMessageViewHolder<MESSAGE> extends RecyclerView.ViewHolder {
        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBind(MESSAGE message);
    }

    public static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public BaseIncomingMessageViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing in this stub; ChatKit's incoming holder fills its time view and loads the
         * sender's avatar through the image loader.
         */
        @Override
        public void onBind(MESSAGE message) {
        }
    }

    public static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        public BaseOutcomingMessageViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing in this stub; ChatKit's outgoing holder fills its time view.
         */
        @Override
        public void onBind(MESSAGE message) {
        }
    }

    /**
     * ChatKit's text holders put the message text into their bubble; these text holders bind
     * nothing.
     */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {
        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseOutcomingMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
