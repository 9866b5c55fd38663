package camera;

/** How the camera's frames are placed on the surface; its users only pass it on. */
public final class TransformationInfo {
}
