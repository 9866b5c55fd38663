package activity;

import functional.ValueConsumer;

/** Binds a back handler to its host for as long as the host lives. */
public final class LifecycleBinding implements ValueConsumer {
    public final int kind;
    public final BackHandler backHandler;
    public final ComponentHost host;

    public LifecycleBinding(int kind, BackHandler backHandler, ComponentHost host) {
        this.kind = kind;
        this.backHandler = backHandler;
        this.host = host;
    }

    @Override
    public final void accept(Object state) {
        if ((int) state == ComponentHost.Lifecycle.CREATED) {
            backHandler.host = host;
        } else if ((int) state == ComponentHost.Lifecycle.DESTROYED) {
            backHandler.host = null;
        }
    }
}
