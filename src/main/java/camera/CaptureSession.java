package camera;

/** A camera capture session; its caller hands in the state callback. */
public final class CaptureSession {
    public SessionStateCallback stateCallback;
}
