// Stand-in for ChatKit's MessagesListAdapter (com.stfalcon.chatkit, not served): members the voice
// helper calls. Position 0 is the newest message; a message from senderId uses the outgoing holder.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>> {

    private final String senderId;
    private final MessageHolders holders;
    private final List<MESSAGE> items = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * The image loader is ignored in this stub; ChatKit uses it to load avatars.
     */
    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
    }

    /**
     * No date header is inserted in this stub, while ChatKit adds one when a message starts a new
     * day.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * This method and the next two do nothing in this stub; ChatKit turns on long-press selection,
     * calls the load-more listener as the list nears its end, and formats the headers it places
     * between days.
     */
    public void enableSelectionMode(SelectionListener selectionListener) {
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** View type: index of the first matching content type, negative for the outgoing side. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public int getItemViewType(int position) {
        MESSAGE message = items.get(position);
        boolean outgoing = message.getUser() != null && senderId.equals(message.getUser().getId());
        for (int i = 0; i < holders.types.size(); i++) {
            MessageHolders.ContentType type = holders.types.get(i);
            if (((MessageHolders.ContentChecker) type.checker).hasContentFor(message, type.type)) {
                return outgoing ? -(i + 1) : i + 1;
            }
        }
        throw new IllegalStateException("No content type registered for message " + message.getId());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public MessageHolders.BaseMessageViewHolder<MESSAGE> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageHolders.ContentType type = holders.types.get(Math.abs(viewType) - 1);
        int layout = viewType < 0 ? type.outcomingLayout : type.incomingLayout;
        Class<?> holderClass = viewType < 0 ? type.outcomingHolder : type.incomingHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return (MessageHolders.BaseMessageViewHolder<MESSAGE>) holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolders.BaseMessageViewHolder<MESSAGE> holder, int position) {
        holder.onBind(items.get(position));
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }
}
