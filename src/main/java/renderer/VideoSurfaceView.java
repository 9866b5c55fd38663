package renderer;

import core.VideoDimensions;

/** Shows video; its listener hears each new video size. */
public final class VideoSurfaceView {
    public Listener listener;

    public interface Listener {
        void onVideoSizeChanged(VideoDimensions size);
    }
}
