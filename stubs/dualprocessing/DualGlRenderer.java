package dualprocessing;

import R.GlRenderer;

/** Stand-in for the dual-camera GL renderer: GlRenderer's stand-in with a texture per camera. */
public final class DualGlRenderer extends GlRenderer {
    public int primaryTextureId = 1;
    public int secondaryTextureId = 2;
}
