package camera;

/** Hears a capture session's state; the caller implements it. */
public interface SessionStateCallback {
}
