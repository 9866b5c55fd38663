/*
 * Runs one of many unrelated deferred jobs: the kind fixed at construction picks a branch in run,
 * and that branch casts target and argument to its own types and acts on them. The camera branches
 * build input and output surfaces on a surface processor's GL thread and raise its
 * inputSurfaceCount, which SurfaceFrameCallback later lowers. The largest branch parses an
 * incoming RTSP message. For replies it matches the pending request by CSeq and advances the
 * session's state, authentication, redirect and keep-alive, and it answers server requests with
 * 405. The other branches pass player, playlist, request-queue, font and Flutter event-channel
 * results on to their owners.
 */
package R;

import activity.BackHandler;
import activity.ComponentHost;
import activity.LifecycleBinding;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import analytics.EventSnapshot;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Size;
import android.util.SparseArray;
import android.view.Surface;

import androidx.fragment.app.N_2;

import auth.Credentials;

import bundle.PlaylistBundle;

import camera.CaptureSession;
import camera.OutputSurfaceEvent;
import camera.SessionStateCallback;
import camera.SurfaceRequest;
import camera.TransformationDispatch;
import camera.TransformationInfo;

import channel.ResultReply;

import checks.Checks;

import collect.FrozenArrayList;
import collect.FrozenList;
import collect.FrozenListBuilder;
import collect.FrozenListIterator;
import collect.FrozenMap;
import collect.FrozenMultimap;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.EventInvocation;
import common.LineJoiner;
import common.PairHandler;

import core.MalformedDataException;
import core.TrackFormat;
import core.VideoDimensions;

import dispatch.DispatchTask;

import dualprocessing.DualGlRenderer;
import dualprocessing.DualSurfaceProcessor;
import dualprocessing.DualSurfaceReleaseCallback;

import executor.GlExecutor;

import extractor.ParsedOutput;

import fonts.FontCallback;

import functional.ValueConsumer;

import gl.GlChecks;

import holder.ValueSetHolder;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import jobs.SerialRunner;

import listeners.SurfaceOutputListener;

import loading.LockedBuffer;
import loading.StateHolder;
import loading.TaskLoader;

import media.GeneralHolder;
import media.PlayerEventRelay;

import messaging.MessageSender;

import mobilescanner.BarcodeStreamHandler;
import mobilescanner.OrientationStreamHandler;

import platform.orientation.DeviceOrientationKt;

import player.ComponentListener;
import player.CounterSnapshot;
import player.DecoderStats;
import player.ListenerToken;
import player.PlayerCore;
import player.VideoSizeEvent;

import playlist.PlaylistItem;
import playlist.PlaylistLoader;
import playlist.PlaylistTracker;

import queue.RequestQueue;

import renderer.VideoSurfaceView;

import request.QueuedRequest;
import request.RequestResponse;
import request.RequestState;

import results.ResultHandle;

import rtsp.KeepAliveTask;
import rtsp.RtpInfoParser;
import rtsp.RtspHeaders;
import rtsp.RtspMessages;
import rtsp.RtspRequest;
import rtsp.RtspSession;
import rtsp.RtspTiming;
import rtsp.SdpParser;
import rtsp.TransportUnsupportedException;

import rtspevents.RtspPlaybackException;
import rtspevents.SessionHeader;
import rtspevents.SessionListener;

import scanner.ListReply;

import source.MediaLoader;
import source.PeriodKey;

import tasks.LoaderContext;

import util.ForwardingConsumer;
import util.PlatformUtil;

import video.VideoEventSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kinds 0 through 28 each select a branch in run, and every other value falls to the orientation
 * branch. Target and argument must have the types that branch casts to, or run throws
 * ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * General constructor; the caller must pair the kind with a target and argument of the types
     * that kind's branch expects.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Kind 25. Under the queue's lock it moves the request from active to finished and drops its
     * byKey entry when needed. It then processes the request, followed by every request that was
     * already finished.
     */
    private final void updateRequestQueue() {
        RequestQueue queue = (RequestQueue) this.target;
        QueuedRequest request = (QueuedRequest) this.argument;
        synchronized (queue) {
            // The snapshot is taken before this request is added, so the loop below reprocesses
            // only earlier finished requests; this request is handled by the single process call,
            // unless it was already in finished.
            HashSet hashSet = new HashSet((HashSet) queue.finished);
            ((HashSet) queue.active).remove(request);
            ((HashSet) queue.finished).add(request);
            ResultHandle handle = request.response != null ? request.response.handle : null;
            RequestResponse response = request.response;
            // A byKey entry is removed only when the response has a key and its handle is absent
            // or not yet done; a done response keeps its entry.
            if ((handle == null || !((RequestState) handle.state).isDone()) && response != null && response.key() != null) {
                HashMap hashMap = (HashMap) queue.byKey;
                RequestResponse latestResponse = request.response;
                hashMap.remove(latestResponse != null ? latestResponse.key() : null);
            }
            queue.process(request);
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                queue.process((QueuedRequest) it.next());
            }
        }
    }

    /**
     * Kind 28: sends the argument string as an error on the barcode event sink; when no sink is
     * attached, the error is dropped.
     */
    private final void sendBarcodeError() {
        BarcodeStreamHandler handler = (BarcodeStreamHandler) this.target;
        String str = (String) this.argument;
        EventChannel.EventSink eventSink = handler.eventSink;
        if (eventSink != null) {
            eventSink.error("MOBILE_SCANNER_BARCODE_ERROR", str, null);
        }
    }

    // Each kind runs one deferred task on its target and argument.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Gets the output's surface through the GL executor, registers it with the
                // renderer, and records it in outputSurfaces under its SurfaceOutput.
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                SurfaceOutput output = (SurfaceOutput) this.argument;
                Surface surface = output.getSurface(processor.glExecutor, new SurfaceOutputListener(1, processor, output));
                GlRenderer renderer = processor.renderer;
                renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }

            case 1: {
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                SurfaceRequest request = (SurfaceRequest) this.argument;
                // Counted here and lowered by SurfaceFrameCallback when the request's surface
                // result arrives, which then calls releaseIfIdle.
                processor.inputSurfaceCount++;
                GlRenderer renderer = processor.renderer;
                // The renderer must be initialized and this must run on its GL thread before a
                // texture is built on renderer.textureId.
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                SurfaceTexture texture = new SurfaceTexture(renderer.textureId);
                // The texture's buffers take the request's resolution width and height.
                texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
                Surface surface = new Surface(texture);
                GlExecutor executor = processor.glExecutor;
                DispatchTask listener = new DispatchTask(11, processor, request);
                TransformationInfo info;
                // The listener, executor and any existing transformation info are set and read
                // together under request.lock, the same lock SurfaceFrameCallback takes to clear
                // them.
                synchronized (request.lock) {
                    request.transformationListener = listener;
                    request.transformationExecutor = executor;
                    info = request.transformationInfo;
                }
                // Info that was set before the listener was registered is delivered at once
                // through the GL executor.
                if (info != null) {
                    executor.execute(new TransformationDispatch(listener, info, 0));
                }
                // SurfaceFrameCallback receives the surface result and tears down this texture,
                // surface and listener.
                request.provideSurface(surface, processor.glExecutor, new SurfaceFrameCallback(processor, request, texture, surface));
                // Frame callbacks go to the processor on its glHandler, and they are attached only
                // after the surface has been handed to the request.
                texture.setOnFrameAvailableListener(processor, processor.glHandler);
                return;
            }

            // Reads the consumer from the AtomicReference at run time, so whichever consumer it
            // holds then receives an OutputSurfaceEvent for the output.
            case 2:
                ((ValueConsumer) ((AtomicReference) this.target).get()).accept(new OutputSurfaceEvent((SurfaceOutput) this.argument));
                return;

            case 3: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                SurfaceRequest request = (SurfaceRequest) this.argument;
                // Raised as in kind 1; DualSurfaceReleaseCallback is the callback that receives
                // this request's surface result.
                processor.inputSurfaceCount++;
                DualGlRenderer renderer = processor.renderer;
                boolean primary = request.isPrimary;
                Size resolution = request.resolution;
                GlChecks.checkInitialized(renderer.initialized, true);
                GlChecks.checkGlThread(renderer.glThread);
                // isPrimary picks the renderer's primary or secondary texture id, and the new
                // texture is stored in the matching processor field below.
                SurfaceTexture texture = new SurfaceTexture(primary ? renderer.primaryTextureId : renderer.secondaryTextureId);
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface = new Surface(texture);
                request.provideSurface(surface, processor.glExecutor, new DualSurfaceReleaseCallback(processor, texture, surface));
                // Only the secondary texture registers a frame listener; the primary texture is
                // stored without one.
                if (primary) {
                    processor.primaryTexture = texture;
                } else {
                    processor.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(processor, processor.glHandler);
                }
                return;
            }

            case 4: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.target;
                SurfaceOutput output = (SurfaceOutput) this.argument;
                // Same steps as kind 0, but for the dual processor and its renderer, with
                // SurfaceOutputListener kind 2.
                Surface surface = output.getSurface(processor.glExecutor, new SurfaceOutputListener(2, processor, output));
                DualGlRenderer renderer = processor.renderer;
                renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }

            case 5: {
                PlaylistLoader loader = (PlaylistLoader) this.target;
                PlaylistItem item = (PlaylistItem) this.argument;
                // Looks up the bundle for the item's uri in the tracker's parent bundles map and
                // loads it with true.
                GeneralHolder holder = loader.holder;
                Uri uri = item.uri;
                ((PlaylistBundle) ((PlaylistTracker) holder.primary).parent.bundles.get(uri)).loadPlaylist(true);
                return;
            }

            case 6: {
                PlaylistBundle bundle = (PlaylistBundle) this.target;
                Uri uri = (Uri) this.argument;
                // loadPending is cleared before loadPlaylistNow runs, so it already reads false
                // during the load.
                bundle.loadPending = false;
                bundle.loadPlaylistNow(uri);
                return;
            }

            case 7: {
                ValueSetHolder holder = (ValueSetHolder) this.target;
                CaptureSession session = (CaptureSession) this.argument;
                Set set = new HashSet<>();
                if (holder != null) {
                    set.addAll(holder.values);
                }
                ((SessionStateCallback) session.stateCallback).getClass();
                return;
            }

            case 8: {
                LoaderContext context = (LoaderContext) this.target;
                TaskRunnable next = (TaskRunnable) this.argument;
                ((TaskLoader) context.loader).startLoading();
                // Loading is started first. Then the buffer is flushed and next runs while
                // buffer.lock is held, so both happen as one step for any other holder of that
                // lock.
                LockedBuffer buffer = (LockedBuffer) context.buffer;
                synchronized (buffer.lock) {
                    buffer.flush();
                    next.run();
                }
                return;
            }

            case 9: {
                StateHolder stateHolder = (StateHolder) this.target;
                PairHandler handler = (PairHandler) this.argument;
                stateHolder.result.set(stateHolder.compute(handler, stateHolder.fallback, 0));
                return;
            }

            case 10: {
                PairHandler handler = (PairHandler) this.target;
                FrozenList lines = (FrozenList) this.argument;
                // The message arrives as lines: first a status or request line, then headers up to
                // the first empty line, then the body.
                RtspSession session = (RtspSession) handler.second;
                session.getClass();
                MessageSender sender = session.messageSender;
                SparseArray pendingRequests = session.pendingRequests;
                // A first line matching the status pattern is a reply; anything else must match
                // the request-line pattern or checkArgument throws.
                if (RtspMessages.statusLinePattern.matcher((CharSequence) lines.get(0)).matches()) {
                    // A response to one of our requests.
                    Pattern pattern = RtspMessages.statusLinePattern;
                    Matcher matcher = pattern.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(matcher.matches());
                    int statusCode = Integer.parseInt(matcher.group(1));
                    // For example, lines [status, "CSeq: 3", "", "v=0"] give indexOf 2, headers
                    // ["CSeq: 3"] and body "v=0"; with no empty line indexOf is -1 and the check
                    // fails.
                    int indexOf = lines.indexOf("");
                    Checks.checkArgument(indexOf > 0);
                    List headerLines = lines.subList(1, indexOf);
                    GeneralHolder headersBuilder = new GeneralHolder(11);
                    headersBuilder.addAllLines(headerLines);
                    RtspHeaders headers = new RtspHeaders(headersBuilder);
                    LineJoiner joiner = new LineJoiner(RtspMessages.lineSeparator);
                    indexOf++;
                    // The body joins the lines after the empty line with the RTSP line separator.
                    String body = joiner.join(lines.subList(indexOf, lines.size()));
                    // CSeq is required; it links this reply to the request that was sent.
                    String cSeq = headers.get("CSeq");
                    cSeq.getClass();
                    int sequence = Integer.parseInt(cSeq);
                    SessionListener listener = session.sessionInfoListener;
                    RtspRequest request = (RtspRequest) pendingRequests.get(sequence);
                    // A reply with no pending request for its CSeq is dropped. Removing the entry
                    // means a repeated reply with the same CSeq is dropped too.
                    if (request == null) {
                        return;
                    }
                    pendingRequests.remove(sequence);
                    int method = request.method;
                    // Only MalformedDataException and IllegalArgumentException thrown in this
                    // block become playback errors through dispatchError.
                    try {
                        // A 200 goes to the per-method handling below. A 401 tries authentication
                        // once, a 461 reports a transport error, and 301 and 302 follow the
                        // redirect. Every other code becomes an RtspPlaybackException made of the
                        // method name and the code.
                        if (statusCode != 200) {
                            if (statusCode != 401) {
                                if (statusCode != 461) {
                                    if (statusCode != 301 && statusCode != 302) {
                                        RtspSession.dispatchError(session, new RtspPlaybackException(RtspMessages.methodToString(method) + " " + statusCode));
                                        return;
                                    }
                                    // State -1 is kept; any other state goes back to 0 before the
                                    // redirect.
                                    if (session.state != -1) {
                                        session.state = 0;
                                    }
                                    String location = headers.get("Location");
                                    // A redirect without a Location header is reported to the
                                    // session listener, and nothing is sent.
                                    if (location == null) {
                                        listener.onError("Redirection without new location.", null);
                                        return;
                                    }
                                    Uri parse = Uri.parse(location);
                                    session.uri = parse;
                                    // Credentials from the Location's user info replace the stored
                                    // ones; when it has none, the old credentials stay.
                                    Credentials credentials = RtspMessages.parseUserInfo(parse);
                                    if (credentials != null) {
                                        session.credentials = credentials;
                                    }
                                    Uri redirectUri = session.uri;
                                    String redirectSessionId = session.sessionId;
                                    sender.getClass();
                                    // Starts over with a method 2 request that accepts
                                    // application/sdp, sent to the new uri with the current
                                    // session id.
                                    sender.send(sender.buildRequest(2, redirectSessionId, FrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), redirectUri));
                                    return;
                                }
                                String message = RtspMessages.methodToString(method) + " " + statusCode;
                                String transport = request.headers.get("Transport");
                                transport.getClass();
                                // A 461 to a method 10 request whose Transport lacks TCP gets
                                // TransportUnsupportedException; every other 461 gets a plain
                                // RtspPlaybackException.
                                if (method != 10 || transport.contains("TCP")) {
                                    RtspSession.dispatchError(session, new RtspPlaybackException(message));
                                    return;
                                } else {
                                    RtspSession.dispatchError(session, new TransportUnsupportedException(message));
                                    return;
                                }
                            }
                            // Only one retry is made: with no credentials, or once authAttempted
                            // is set, a 401 is an error.
                            if (session.credentials == null || session.authAttempted) {
                                RtspSession.dispatchError(session, new RtspPlaybackException(RtspMessages.methodToString(method) + " " + statusCode));
                                return;
                            }
                            FrozenList authHeaders = headers.values.get(RtspHeaders.normalizeName("WWW-Authenticate"));
                            if (authHeaders.isEmpty()) {
                                throw MalformedDataException.create("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Keeps the first authentication header whose scheme is 2, else the last one.
                            for (int i = 0; i < authHeaders.size() && (session.authInfo = RtspMessages.parseAuthenticationInfo((String) authHeaders.get(i))).authScheme != 2; i++) {}
                            // authAttempted is set along with the retry, so a second 401 to the
                            // retried request ends in an error.
                            sender.retry();
                            session.authAttempted = true;
                            return;
                        }
                        // Methods 1, 3, 7, 8, 9, 11 and 12 need no action on success. An unlisted
                        // method throws IllegalStateException, which neither catch below handles.
                        switch (method) {
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 2:
                                // The body is parsed as SDP and handed to the handler together
                                // with the headers.
                                handler.onDescribeResponse(new PairHandler(26, headers, SdpParser.parse(body)));
                                return;
                            case 4: {
                                FrozenList publicMethods = FrozenList.copyOf(RtspMessages.parsePublicHeader(headers.get("Public")));
                                // Once a keep-alive task exists, this reply triggers nothing
                                // further.
                                if (session.keepAlive != null) {
                                    return;
                                }
                                // An empty Public list counts as allowing method 2; a non-empty
                                // list without 2 sends an error to the listener instead.
                                if (publicMethods.isEmpty() || publicMethods.contains(2)) {
                                    Uri describeUri = session.uri;
                                    String describeSessionId = session.sessionId;
                                    sender.getClass();
                                    sender.send(sender.buildRequest(2, describeSessionId, FrozenMap.create(1, new Object[]{"Accept", "application/sdp"}, null), describeUri));
                                    return;
                                } else {
                                    listener.onError("DESCRIBE not supported.", null);
                                    return;
                                }
                            }
                            case 5:
                                handler.onPauseResponse();
                                return;
                            case 6: {
                                String range = headers.get("Range");
                                // With no Range header, RtspTiming.DEFAULT is used.
                                RtspTiming timing = range == null ? RtspTiming.DEFAULT : RtspTiming.parse(range);
                                FrozenArrayList trackTimings;
                                // RTP-Info is optional: a missing header and a malformed one both
                                // give an empty timing list instead of an error.
                                try {
                                    String rtpInfo = headers.get("RTP-Info");
                                    if (rtpInfo == null) {
                                        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                                        trackTimings = FrozenArrayList.EMPTY;
                                    } else {
                                        trackTimings = RtpInfoParser.parse(session.uri, rtpInfo);
                                    }
                                } catch (MalformedDataException e) {
                                    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                                    trackTimings = FrozenArrayList.EMPTY;
                                }
                                FrozenList timings = FrozenList.copyOf(trackTimings);
                                // Accepted only in state 1 or 2; afterwards the session is in
                                // state 2.
                                Checks.checkState(session.state == 1 || session.state == 2);
                                session.state = 2;
                                // The keep-alive starts once, at half the session timeout; for
                                // example, 60000 ms gives a 30000 ms delay, and later replies
                                // reuse the same task.
                                if (session.keepAlive == null) {
                                    long interval = session.sessionTimeoutMs / 2;
                                    KeepAliveTask keepAlive = new KeepAliveTask(session, interval);
                                    session.keepAlive = keepAlive;
                                    if (!keepAlive.running) {
                                        keepAlive.running = true;
                                        keepAlive.handler.postDelayed(keepAlive, interval);
                                    }
                                }
                                session.pendingSeekPosition = -9223372036854775807L;
                                // Playback start is reported with the Range start time converted
                                // by PlatformUtil and with the per-track RTP-Info timings.
                                session.playbackListener.onPlaybackStarted(PlatformUtil.convertTime(timing.startTime), timings);
                                return;
                            }
                            case 10: {
                                String sessionValue = headers.get("Session");
                                String transportValue = headers.get("Transport");
                                // Session and Transport are both required; if either is missing,
                                // MalformedDataException is thrown and caught below as a playback
                                // error.
                                if (sessionValue != null && transportValue != null) {
                                    SessionHeader sessionHeader = RtspMessages.parseSessionHeader(sessionValue);
                                    Checks.checkState(session.state != -1);
                                    // State must not be -1. It becomes 1, the session id and
                                    // timeout from the header are stored, and then setupNextTrack
                                    // is called.
                                    session.state = 1;
                                    session.sessionId = (String) sessionHeader.sessionId;
                                    session.sessionTimeoutMs = sessionHeader.timeoutMs;
                                    session.setupNextTrack();
                                    return;
                                }
                                throw MalformedDataException.create("Missing mandatory session or transport header", null);
                            }
                            default:
                                throw new IllegalStateException();
                        }
                    } catch (MalformedDataException e) {
                        RtspSession.dispatchError(session, new RtspPlaybackException(e));
                        return;
                    } catch (IllegalArgumentException e) {
                        RtspSession.dispatchError(session, new RtspPlaybackException(e));
                        return;
                    }
                } else {
                    // A request from the server, answered with 405.
                    Pattern requestPattern = RtspMessages.requestLinePattern;
                    // The request line, method and uri are parsed and checked, and the header
                    // block is found as for replies; a malformed request throws from these checks.
                    Matcher requestMatcher = requestPattern.matcher((CharSequence) lines.get(0));
                    Checks.checkArgument(requestMatcher.matches());
                    RtspMessages.parseMethod(requestMatcher.group(1));
                    Uri.parse(requestMatcher.group(2));
                    int headerEnd = lines.indexOf("");
                    Checks.checkArgument(headerEnd > 0);
                    List subList = lines.subList(1, headerEnd);
                    GeneralHolder requestHeadersBuilder = new GeneralHolder(11);
                    requestHeadersBuilder.addAllLines(subList);
                    RtspHeaders requestHeaders = new RtspHeaders(requestHeadersBuilder);
                    new LineJoiner(RtspMessages.lineSeparator).join(lines.subList(headerEnd + 1, lines.size()));
                    String requestCSeq = requestHeaders.get("CSeq");
                    requestCSeq.getClass();
                    int requestSequence = Integer.parseInt(requestCSeq);
                    RtspSession owner = (RtspSession) sender.second;
                    // The response headers carry the owner's user agent and session id and echo
                    // the server's CSeq.
                    GeneralHolder responseHeadersBuilder = new GeneralHolder(owner.userAgent, owner.sessionId, requestSequence);
                    int status = 405;
                    RtspHeaders responseHeaders = new RtspHeaders(responseHeadersBuilder);
                    MessageSender response = new MessageSender();
                    response.number = status;
                    response.first = responseHeaders;
                    response.second = "";
                    RtspHeaders sentHeaders = (RtspHeaders) response.first;
                    int code = response.number;
                    Checks.checkArgument(sentHeaders.get("CSeq") != null);
                    FrozenListBuilder builder = new FrozenListBuilder(4);
                    String reason;
                    // Only the codes listed here have a reason phrase, and any other code throws
                    // IllegalArgumentException; this path always uses 405.
                    switch (code) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    String platformInfo = PlatformUtil.platformInfo;
                    Locale locale = Locale.US;
                    // Output lines: the status line, one "name: value" line for each header value,
                    // an empty line, then the body, which is empty here.
                    builder.add("RTSP/1.0 " + code + " " + reason);
                    FrozenMultimap multimap = sentHeaders.values;
                    Iterator it = multimap.map.keySet().keyIterator();
                    while (it.hasNext()) {
                        String name = (String) it.next();
                        FrozenList values = multimap.get(name);
                        for (int i = 0; i < values.size(); i++) {
                            builder.add(String.format(Locale.US, "%s: %s", new Object[]{name, values.get(i)}));
                        }
                    }
                    builder.add("");
                    builder.add((String) response.second);
                    FrozenArrayList message = builder.build();
                    // Sent on the owner's message channel; pendingRequests is left untouched.
                    owner.messageChannel.send(message);
                    // Raises the local counter to at least one past the server's CSeq; for
                    // example, number 5 and CSeq 7 give 8, while number 9 stays 9.
                    sender.number = Math.max(sender.number, requestSequence + 1);
                    return;
                }
            }

            case 11:
                ((FontCallback) this.target).onTypeface((Typeface) this.argument);
                return;

            case 12: {
                ComponentHost host = (N_2) this.target;
                BackHandler backHandler = (BackHandler) this.argument;
                host.getLifecycle().a(new LifecycleBinding(0, backHandler, host));
                return;
            }

            case 13:
                ((ForwardingConsumer) this.target).accept(this.argument);
                return;

            case 14:
                ((MediaLoader) this.target).onOutput((ParsedOutput) this.argument);
                return;

            case 15:
                FlutterFirebaseCorePlugin.d((TaskCompletionSource) this.argument, (String) this.target);
                return;

            case 16:
                FlutterFirebaseMessagingBackgroundService.a((Intent) this.target, (CountDownLatch) this.argument);
                return;

            case 17: {
                SerialRunner runner = (SerialRunner) this.target;
                Runnable runnable = (Runnable) this.argument;
                runner.getClass();
                // scheduleNext runs in finally, so the next task is scheduled even when runnable
                // throws, and the exception still propagates.
                try {
                    runnable.run();
                    return;
                } finally {
                    runner.scheduleNext();
                }
            }

            case 18: {
                // Passes the new video size to the listener of the VideoSurfaceView that owns the
                // source.
                VideoEventSource source = (VideoEventSource) this.target;
                VideoDimensions size = (VideoDimensions) this.argument;
                ((VideoSurfaceView) source.owner).listener.onVideoSizeChanged(size);
                return;
            }

            case 19: {
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                DecoderStats stats = (DecoderStats) this.argument;
                ComponentListener componentListener = relay.componentListener;
                String platformInfo = PlatformUtil.platformInfo;
                // Passes the decoder stats to the player's event target.
                PairHandler.forward(componentListener.player.eventTarget, stats);
                return;
            }

            case 20: {
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                VideoDimensions size = (VideoDimensions) this.argument;
                ComponentListener componentListener = relay.componentListener;
                String platformInfo = PlatformUtil.platformInfo;
                PlayerCore playerCore = componentListener.player;
                // videoSize is stored before the event is sent, so listeners that read the player
                // see the new size.
                playerCore.videoSize = size;
                playerCore.listeners.sendEvent(25, new VideoSizeEvent(size));
                return;
            }

            case 21: {
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                TrackFormat format = (TrackFormat) this.argument;
                ComponentListener componentListener = relay.componentListener;
                String platformInfo = PlatformUtil.platformInfo;
                PlayerCore playerCore = componentListener.player;
                // The format is stored on the player before the analytics event is sent.
                playerCore.videoFormat = format;
                AnalyticsCollector collector = playerCore.analytics;
                collector.sendEvent(collector.currentEventTime(), 1017, new AnalyticsEvent(19));
                return;
            }

            case 22: {
                PlayerEventRelay relay = (PlayerEventRelay) this.target;
                CounterSnapshot counters = (CounterSnapshot) this.argument;
                // Takes the counters' lock once so that their latest values are visible here.
                synchronized (counters) {}
                ComponentListener componentListener = relay.componentListener;
                String platformInfo = PlatformUtil.platformInfo;
                PlayerCore playerCore = componentListener.player;
                AnalyticsCollector collector = playerCore.analytics;
                // The event time comes from the period tracker's reading period, not from
                // currentEventTime as in kind 21.
                EventSnapshot eventTime = collector.eventTimeFor((PeriodKey) collector.periodTracker.readingPeriod);
                collector.sendEvent(eventTime, 1020, new EventInvocation(eventTime, counters, 20));
                // videoFormat is cleared only after the event carrying the counters has been sent.
                playerCore.videoFormat = null;
                return;
            }

            case 23:
                ((ResultReply) this.target).result.success(this.argument);
                return;

            case 24: {
                QueuedRequest request = (QueuedRequest) this.target;
                RequestResponse response = (RequestResponse) this.argument;
                request.getClass();
                // onStart runs first, then the response is stored, then onFinished runs, so the
                // finish callback sees the stored response.
                response.onStart.run();
                request.response = response;
                request.onFinished.run();
                return;
            }

            case 25:
                updateRequestQueue();
                return;

            case 26:
                ((ListReply) this.target).result.success((ArrayList) this.argument);
                return;

            case 27: {
                BarcodeStreamHandler handler = (BarcodeStreamHandler) this.target;
                Object obj = this.argument;
                EventChannel.EventSink eventSink = handler.eventSink;
                // The value is delivered only when an event sink is attached; otherwise it is
                // dropped.
                if (eventSink != null) {
                    eventSink.success(obj);
                    return;
                }
                return;
            }

            case 28:
                sendBarcodeError();
                return;

            default: {
                // Every kind not matched above, such as 29, lands here, so the caller must pass an
                // OrientationStreamHandler and a DeviceOrientation.
                OrientationStreamHandler handler = (OrientationStreamHandler) this.target;
                PlatformChannel.DeviceOrientation deviceOrientation = (PlatformChannel.DeviceOrientation) this.argument;
                EventChannel.EventSink eventSink2 = handler.eventSink;
                if (eventSink2 != null) {
                    // Sends the orientation's name rather than the enum value, and only when a
                    // sink is attached.
                    eventSink2.success(DeviceOrientationKt.orientationName(deviceOrientation));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fixes kind 21, so run stores the format on the player and sends the analytics event.
     */
    public TaskRunnable(PlayerEventRelay relay, TrackFormat format, ListenerToken token) {
        this.kind = 21;
        this.target = relay;
        this.argument = format;
    }

    /**
     * Fixes kind 2; the reference is read only when run executes, not when this is constructed.
     */
    public TaskRunnable(SurfaceOutput output, AtomicReference atomicReference) {
        this.kind = 2;
        this.argument = output;
        this.target = atomicReference;
    }
}
