// Stand-in for GiraffePlayer2's VideoView (tcking.github.com.giraffeplayer2, not served), called
// members only: plays a video path with the platform's VideoView.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    private final android.widget.VideoView video;
    private final GiraffePlayer player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new android.widget.VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new GiraffePlayer(video);
    }

    public VideoView setVideoPath(String path) {
        video.setVideoPath(path);
        return this;
    }

    public GiraffePlayer getPlayer() {
        return player;
    }
}
