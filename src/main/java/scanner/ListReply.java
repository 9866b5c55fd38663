package scanner;

import io.flutter.plugin.common.MethodChannel;

/** Replies to one method-channel call with a list. */
public final class ListReply {
    public final MethodChannel.Result result;

    public ListReply(MethodChannel.Result result) {
        this.result = result;
    }
}
