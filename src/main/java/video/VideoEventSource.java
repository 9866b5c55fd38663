package video;

/** Sends video events from the view that owns it. */
public final class VideoEventSource {
    public final Object owner;

    public VideoEventSource(Object owner) {
        this.owner = owner;
    }
}
