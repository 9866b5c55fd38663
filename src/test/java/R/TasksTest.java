package R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.BackHandler;
import activity.ComponentHost;

import androidx.fragment.app.N_2;

import bundle.PlaylistBundle;

import camera.CaptureSession;
import camera.SessionStateCallback;

import channel.ResultReply;

import com.google.android.gms.tasks.TaskCompletionSource;

import common.EventInvocation;
import common.PairHandler;

import core.TrackFormat;
import core.VideoDimensions;

import extractor.ParsedOutput;

import fonts.FontCallback;

import holder.ValueSetHolder;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import jobs.SerialRunner;

import loading.LockedBuffer;
import loading.StateHolder;
import loading.TaskLoader;

import media.GeneralHolder;
import media.PlayerEventRelay;

import mobilescanner.BarcodeStreamHandler;
import mobilescanner.OrientationStreamHandler;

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

import scanner.ListReply;

import source.MediaLoader;
import source.PeriodKey;

import tasks.LoaderContext;

import util.ForwardingConsumer;

import video.VideoEventSource;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final ArrayList<Object> got = new ArrayList<>();
    private final EventChannel.EventSink sink = new EventChannel.EventSink() {
        public void success(Object event) {
            got.add(event);
        }

        public void error(String code, String message, Object details) {
            got.add(code + ": " + message);
        }
    };

    private static void run(int kind, Object target, Object argument) {
        new TaskRunnable(kind, target, argument).run();
    }

    @Test
    public void playlistIsReadAgainOnceDeferred() throws Exception {
        File file = File.createTempFile("list", ".m3u8");
        Files.writeString(file.toPath(), "#EXTM3U\n#EXTINF:10,\nfirst.ts\n\nsecond.ts\n");
        Uri uri = Uri.fromFile(file);
        PlaylistTracker tracker = new PlaylistTracker();
        PlaylistBundle bundle = new PlaylistBundle(uri, new Handler(Looper.getMainLooper()));
        tracker.bundles.put(uri, bundle);
        GeneralHolder holder = new GeneralHolder(0);
        holder.primary = tracker;
        PlaylistLoader loader = new PlaylistLoader(holder);
        run(5, loader, new PlaylistItem(uri));
        assertTrue(bundle.loadPending);
        assertTrue(bundle.entries.isEmpty());
        // A second ask while the load is pending posts nothing more.
        run(5, loader, new PlaylistItem(uri));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(bundle.loadPending);
        assertEquals(Arrays.asList("first.ts", "second.ts"), bundle.entries);

        file.delete();
        bundle.loadPlaylist(false);
        assertNotNull(bundle.error);
        assertEquals(2, bundle.entries.size());
    }

    @Test
    public void captureSessionNeedsAStateCallback() {
        CaptureSession session = new CaptureSession();
        assertThrows(NullPointerException.class, () -> run(7, new ValueSetHolder(), session));
        session.stateCallback = new SessionStateCallback() {};
        run(7, null, session);
    }

    @Test
    public void loaderStartsAndRunsTheNextTaskOnAFlushedBuffer() {
        LoaderContext context = new LoaderContext(new TaskLoader(), new LockedBuffer());
        context.buffer.items.add("stale");
        AtomicBoolean ran = new AtomicBoolean();
        run(8, context, new TaskRunnable(13, new ForwardingConsumer(
                value -> ran.set(Thread.holdsLock(context.buffer.lock) && context.buffer.items.isEmpty())), null));
        assertTrue(context.loader.loading);
        assertTrue(ran.get());
    }

    @Test
    public void stateHolderKeepsTheValueOrTheFallback() {
        StateHolder holder = new StateHolder();
        holder.fallback = "fallback";
        run(9, holder, new PairHandler(0, null, "value"));
        assertEquals("value", holder.result.get());
        run(9, holder, new PairHandler(0, null, null));
        assertEquals("fallback", holder.result.get());
    }

    @Test
    public void fontReachesItsCallback() {
        run(11, (FontCallback) got::add, Typeface.DEFAULT);
        assertEquals(List.of(Typeface.DEFAULT), got);
    }

    @Test
    public void backHandlerFollowsTheHostLifecycle() {
        N_2 host = new N_2();
        BackHandler backHandler = new BackHandler();
        run(12, host, backHandler);
        assertNull(backHandler.host);
        host.lifecycle.moveTo(ComponentHost.Lifecycle.CREATED);
        assertSame(host, backHandler.host);
        host.lifecycle.moveTo(ComponentHost.Lifecycle.DESTROYED);
        assertNull(backHandler.host);
    }

    @Test
    public void valuesReachTheirConsumers() {
        run(13, new ForwardingConsumer(got::add), "forwarded");
        MediaLoader loader = new MediaLoader();
        ParsedOutput output = new ParsedOutput();
        run(14, loader, output);
        assertSame(output, loader.output);
        VideoSurfaceView view = new VideoSurfaceView();
        view.listener = got::add;
        VideoDimensions size = new VideoDimensions(640, 480);
        run(18, new VideoEventSource(view), size);
        run(23, new ResultReply(got::add), "reply");
        ArrayList list = new ArrayList(List.of(1, 2));
        run(26, new ListReply(got::add), list);
        assertEquals(Arrays.asList("forwarded", size, "reply", list), got);
    }

    @Test
    public void firebaseTasksComplete() {
        TaskCompletionSource source = new TaskCompletionSource();
        run(15, "app", source);
        assertEquals("app", source.getTask().getResult());
        Intent intent = new Intent("message");
        CountDownLatch latch = new CountDownLatch(1);
        run(16, intent, latch);
        assertEquals(0, latch.getCount());
        assertTrue(FlutterFirebaseMessagingBackgroundService.queue.contains(intent));
    }

    @Test
    public void serialRunnerRunsOneTaskAtATimeInOrder() {
        ArrayList<Runnable> handedOn = new ArrayList<>();
        SerialRunner runner = new SerialRunner(handedOn::add);
        for (int i = 1; i <= 3; i++) {
            int task = i;
            runner.execute(() -> got.add(task));
        }
        assertEquals(1, handedOn.size());
        while (!handedOn.isEmpty()) {
            handedOn.remove(0).run();
        }
        assertEquals(Arrays.asList(1, 2, 3), got);
    }

    @Test
    public void playerVideoEventsReachItsListeners() {
        PlayerCore player = new PlayerCore();
        player.eventTarget = got::add;
        // The size event carries the size that the player already holds.
        player.listeners.list.add((event, value) -> got.add(((VideoSizeEvent) value).size == player.videoSize));
        PeriodKey reading = player.analytics.periodTracker.readingPeriod = new PeriodKey();
        player.analytics.listeners.add((time, event, value) -> got.add(Arrays.asList(event,
                time.period, player.videoFormat, value instanceof EventInvocation ? ((EventInvocation) value).value : null)));
        PlayerEventRelay relay = new PlayerEventRelay(new ComponentListener(player));
        DecoderStats stats = new DecoderStats();
        run(19, relay, stats);
        VideoDimensions size = new VideoDimensions(640, 480);
        run(20, relay, size);
        TrackFormat format = new TrackFormat();
        new TaskRunnable(relay, format, new ListenerToken()).run();
        CounterSnapshot counters = new CounterSnapshot();
        run(22, relay, counters);
        assertNull(player.videoFormat);
        assertEquals(Arrays.asList(stats, true, Arrays.asList(1017, null, format, null),
                Arrays.asList(1020, reading, format, counters)), got);
    }

    @Test
    public void requestQueueKeepsDoneResponsesByKey() {
        RequestQueue queue = new RequestQueue();
        QueuedRequest request = new QueuedRequest();
        queue.add(request);
        ResultHandle handle = new ResultHandle();
        RequestResponse response = new RequestResponse("key", handle, () -> got.add("start"));
        Runnable onFinished = request.onFinished;
        request.onFinished = () -> {
            got.add(request.response);
            onFinished.run();
        };
        run(24, request, response);
        assertEquals(Arrays.asList("start", response), got);
        assertFalse(queue.active.contains(request));
        assertTrue(queue.finished.contains(request));

        // Finishing another request processes the earlier ones again.
        handle.state = RequestState.DONE;
        QueuedRequest other = new QueuedRequest();
        queue.add(other);
        run(24, other, new RequestResponse(null, new ResultHandle(), () -> {}));
        assertFalse(queue.finished.contains(request));
        assertSame(response, queue.byKey.get("key"));
    }

    @Test
    public void responseNotDoneDropsTheMappingOfItsKey() {
        RequestQueue queue = new RequestQueue();
        queue.byKey.put("key", "earlier");
        QueuedRequest request = new QueuedRequest();
        queue.add(request);
        run(24, request, new RequestResponse("key", new ResultHandle(), () -> {}));
        assertFalse(queue.byKey.containsKey("key"));
    }

    @Test
    public void streamsSendOnlyToAnAttachedSink() {
        BarcodeStreamHandler barcodes = new BarcodeStreamHandler();
        run(27, barcodes, "dropped");
        run(28, barcodes, "dropped");
        barcodes.onListen(null, sink);
        run(27, barcodes, "barcode");
        run(28, barcodes, "failed");
        OrientationStreamHandler orientations = new OrientationStreamHandler();
        orientations.onListen(null, sink);
        run(29, orientations, PlatformChannel.DeviceOrientation.LANDSCAPE_LEFT);
        barcodes.onCancel(null);
        run(27, barcodes, "late");
        assertEquals(Arrays.asList("barcode", "MOBILE_SCANNER_BARCODE_ERROR: failed", "LANDSCAPE_LEFT"), got);
    }
}
