package player;

/** What a video decoder reports when it starts. */
public final class DecoderStats {
}
