package camera;

/** Tells a release callback that the camera is done with its surface. */
public final class SurfaceResult {
}
