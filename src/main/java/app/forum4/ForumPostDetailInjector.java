package app.forum4;

import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPostDetailNewFragment;

public interface ForumPostDetailInjector {

    void inject(ForumPostDetailNewFragment forumPostDetail);
}
