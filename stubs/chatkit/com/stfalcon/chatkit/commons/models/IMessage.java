// Stand-in for ChatKit's IMessage (com.stfalcon.chatkit, not served): members the voice helper calls.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {
    String getId();

    String getText();

    IUser getUser();

    Date getDate();
}
