// Stand-in for ChatKit's MessageContentType (com.stfalcon.chatkit, not served): marks a message
// shown by a registered content holder.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
}
