package androidx.fragment.app;

import activity.ComponentHost;

/** A fragment's host, with the lifecycle that its back handler follows. */
public class N_2 implements ComponentHost {
    public final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
