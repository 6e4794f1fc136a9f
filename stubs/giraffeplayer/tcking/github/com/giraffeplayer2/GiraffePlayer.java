// Stand-in for GiraffePlayer2's GiraffePlayer (tcking.github.com.giraffeplayer2, not served), called
// members only: the player of a VideoView.
package tcking.github.com.giraffeplayer2;

public class GiraffePlayer {
    private final android.widget.VideoView view;

    GiraffePlayer(android.widget.VideoView view) {
        this.view = view;
    }

    public GiraffePlayer seekTo(int msec) {
        view.seekTo(msec);
        return this;
    }

    public GiraffePlayer start() {
        view.start();
        return this;
    }
}
