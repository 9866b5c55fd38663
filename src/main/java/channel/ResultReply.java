/*
 * Wraps a method-channel Result so that a later reply answers the one call it came from.
 */
package channel;

import io.flutter.plugin.common.MethodChannel;

/** Replies to one method-channel call. */
public final class ResultReply {
    public final MethodChannel.Result result;

    public ResultReply(MethodChannel.Result result) {
        this.result = result;
    }
}
