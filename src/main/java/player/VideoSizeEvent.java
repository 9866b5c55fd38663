package player;

import core.VideoDimensions;

/** Tells listeners the video's new size. */
public final class VideoSizeEvent {
    public final VideoDimensions size;

    public VideoSizeEvent(VideoDimensions size) {
        this.size = size;
    }
}
