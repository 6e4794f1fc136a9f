// Stand-in for ChatKit's IUser (com.stfalcon.chatkit, not served): members the voice helper calls.
package com.stfalcon.chatkit.commons.models;

public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
