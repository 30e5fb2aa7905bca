/*
 * Robolectric tests for TaggedHolder, whose constructor arguments and kind select one behavior per
 * case. The cases are a cue timeline, PAT and PMT section parsing into per-PID readers, location
 * service requests, mediation ad callbacks, removal of a finished task from a tracker, bounds text
 * and a games call. Each test builds a holder the way its case needs and checks only the side
 * effects on the objects it passed in.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.internal.games_v2.zzau;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HolderCallsTest {
    /** Table id 0, header, programs 0 (network PID 0x10), 1 (PID 0x100) and 2 (PID 0x200), two stray bytes. */
    private static final byte[] PAT = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
            0x00, 0x00, (byte) 0xE0, 0x10, 0x00, 0x01, (byte) 0xE1, 0x00, 0x00, 0x02, (byte) 0xE2, 0x00, 0x00, 0x00};

    /**
     * One immutable broadcast PendingIntent is shared by the location tests, so the expected
     * request lists can compare it by identity.
     */
    private final PendingIntent intent = PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
            new Intent("updates"), PendingIntent.FLAG_IMMUTABLE);

    @Test
    public void cueTimeline() {
        Cue a = new Cue("a");
        Cue b = new Cue("b");
        // Events: cue a from 0, Cue.EMPTY from 1000, cue b from 2000.
        TaggedHolder timeline = new TaggedHolder(0, new Cue[]{a, Cue.EMPTY, b}, new long[]{0, 1000, 2000});
        assertEquals(3, timeline.size());
        assertEquals(1000, timeline.getEventTime(1));
        // The next event index is the first whose time is strictly later: -1 gives 0, 0 gives 1
        // because 0 is not later than 0, and 2000 gives -1 since no event follows the last one.
        assertEquals(List.of(0, 1, -1), List.of(timeline.getNextEventIndex(-1), timeline.getNextEventIndex(0), timeline.getNextEventIndex(2000)));
        // Cues come from the last event at or before the time: none before 0, a at 999, nothing at
        // 1000 because the EMPTY cue yields an empty list, and b for any time after 2000.
        assertEquals(List.of(), timeline.getCuesAt(-1));
        assertEquals(List.of(a), timeline.getCuesAt(999));
        assertEquals(List.of(), timeline.getCuesAt(1000));
        assertEquals(List.of(b), timeline.getCuesAt(5000));
        // Indexes outside 0 to size minus 1 are rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> timeline.getEventTime(-1));
        assertThrows(IllegalArgumentException.class, () -> timeline.getEventTime(3));
    }

    @Test
    public void patSectionGivesEachProgramPidAReader() {
        StreamExtractor extractor = new StreamExtractor();
        // PID 0 starts with an entry; after the parse, the map holds only the two program PIDs, so
        // the parse removes it.
        extractor.readers.put(0, "table reader");
        TaggedHolder holder = new TaggedHolder(extractor);
        holder.parsePatSection(reader(new ByteReader(), PAT));
        // Program 0's PID 0x10 gets no reader, which leaves exactly 0x100 and 0x200.
        assertEquals(2, extractor.readers.size());
        SectionAssembler assembler = (SectionAssembler) extractor.readers.get(0x100);
        // Each new assembler's reader keeps the extractor as owner and its own PID.
        assertSame(extractor, assembler.reader.owner);
        assertEquals(0x100, assembler.reader.pid);
        assertEquals(0x200, ((SectionAssembler) extractor.readers.get(0x200)).reader.pid);
        // pendingTableCount rises by one per reader added, here 2.
        assertEquals(2, extractor.pendingTableCount);

        // Parsing the same section again keeps the existing assembler and leaves the count at 2.
        holder.parsePatSection(reader(new ByteReader(), PAT));
        assertSame(assembler, extractor.readers.get(0x100));
        assertEquals(2, extractor.pendingTableCount);

        StreamExtractor other = new StreamExtractor();
        other.readers.put(0, "table reader");
        byte[] otherTable = PAT.clone();
        // The first byte is the table id per the PAT comment; with id 2 the section is ignored, so
        // the PID 0 entry stays, nothing is added and the count stays 0.
        otherTable[0] = 2;
        new TaggedHolder(other).parsePatSection(reader(new ByteReader(), otherTable));
        assertEquals(1, other.readers.size());
        assertEquals(0, other.pendingTableCount);
    }

    @Test
    public void pmtSectionKeepsPidZeroOnlyInMode2() {
        // parsePmtSection on a ByteScanner adds collectors for 0x100 and 0x200 in both modes, but
        // a reader at PID 0 remains only in mode 2.
        for (int mode : new int[]{1, 2}) {
            StreamDemuxer demuxer = new StreamDemuxer(mode);
            demuxer.readers.put(0, "table reader");
            new TaggedHolder(demuxer).parsePmtSection(reader(new ByteScanner(), PAT));
            assertEquals(0x200, ((SectionCollector) demuxer.readers.get(0x200)).reader.pid);
            assertSame(demuxer, ((SectionCollector) demuxer.readers.get(0x100)).reader.owner);
            assertEquals(2, demuxer.pendingTableCount);
            assertEquals(mode == 2, demuxer.readers.get(0) != null);
        }
    }

    @Test
    public void remoteCallsReachTheLocationService() throws Exception {
        ActivityTransitionRequest transitions = new ActivityTransitionRequest();
        SleepSegmentRequest sleep = new SleepSegmentRequest();
        zzb recognition = new zzb();
        // Three holders, one per request type; the one built with a zzaj reports kind 26, as the
        // expectations below use.
        for (TaggedHolder holder : List.of(new TaggedHolder(25, transitions, intent), new TaggedHolder(new zzaj(), intent, sleep),
                new TaggedHolder(1, recognition, intent))) {
            zzg client = new zzg();
            TaskCompletionSource completion = new TaskCompletionSource();
            holder.accept(client, completion);
            // Each expected list is the service method name followed by its arguments in call
            // order.
            List<Object> expected = holder.kind == 25 ? List.of("zzj", transitions, intent)
                    : holder.kind == 26 ? List.of("zzm", intent, sleep) : List.of("zzi", recognition, intent);
            // Exactly one request reaches the service and the task completes successfully.
            assertEquals(List.of(expected), client.getService().requests);
            assertTrue(completion.getTask().isSuccessful());
        }
    }

    @Test
    public void nullArgumentsFailBeforeAnythingIsSent() {
        zzg client = new zzg();
        // Each case pairs a kind and its arguments, with one of them null, with the exact
        // NullPointerException message expected.
        Object[][] cases = {{25, null, intent, "activityTransitionRequest must be specified."},
                {25, new ActivityTransitionRequest(), null, "PendingIntent must be specified."},
                {1, null, intent, "ActivityRecognitionRequest can't be null."},
                {1, new zzb(), null, "PendingIntent must be specified."}};
        for (Object[] c : cases) {
            TaggedHolder holder = new TaggedHolder((Integer) c[0], c[1], c[2]);
            assertEquals(c[3], assertThrows(NullPointerException.class, () -> holder.accept(client, new TaskCompletionSource())).getMessage());
        }
        // No case sent anything, so the null checks run before the request is made.
        assertEquals(List.of(), client.getService().requests);
    }

    @Test
    public void adEventsReachTheMediationCallback() {
        for (int kind : new int[]{21, 22}) {
            List<Object> calls = new ArrayList<>();
            Class<?> type = kind == 21 ? MediationInterstitialAdCallback.class : MediationRewardedAdCallback.class;
            // The proxy records every callback method name and returns null, which the void
            // callback methods accept.
            Object callback = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });
            TaggedHolder holder = new TaggedHolder(kind, callback, new ErrorConverter());
            holder.notifyOpened();
            holder.notifyClick();
            holder.notifyImpression(new ImpressionData());
            holder.notifyClosed();
            // The rewarded callback also gets onVideoStart right after onAdOpened; the
            // interstitial one does not.
            assertEquals(kind == 21 ? List.of("onAdOpened", "reportAdClicked", "reportAdImpression", "onAdClosed")
                    : List.of("onAdOpened", "onVideoStart", "reportAdClicked", "reportAdImpression", "onAdClosed"), calls);

            List<com.google.android.gms.ads.AdError> errors = new ArrayList<>();
            // This proxy keeps the first argument of each call, the converted error.
            callback = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> errors.add((com.google.android.gms.ads.AdError) args[0]));
            new TaggedHolder(kind, callback, new ErrorConverter()).notifyShowFailed(new AdError("no fill"));
            // The converter maps any show failure to the internal error code, keeps the message
            // and sets the library's package name as domain.
            assertEquals(ErrorCodeMapper.ERROR_CODE_INTERNAL_ERROR, errors.get(0).code);
            assertEquals("no fill", errors.get(0).message);
            assertEquals("com.yandex.mobile.ads", errors.get(0).domain);
        }
    }

    @Test
    public void finishedTaskLeavesTheTracker() {
        // Both outcomes are tried, since removal from tracker.b has to happen on failure as well
        // as on success.
        for (boolean succeeds : new boolean[]{true, false}) {
            zaad tracker = new zaad();
            TaskCompletionSource<String> completion = new TaskCompletionSource<>();
            tracker.b.add(completion);
            // The holder is the completion listener, so removal happens when the task finishes.
            completion.getTask().addOnCompleteListener(new TaggedHolder(tracker, completion));
            assertTrue(tracker.b.contains(completion));
            if (succeeds) {
                completion.setResult("done");
            } else {
                completion.setException(new Exception("failed"));
            }
            assertFalse(tracker.b.contains(completion));
        }
    }

    @Test
    public void boundsAsText() {
        // Kind 10 renders both EdgeInsets in a "Bounds{lower=... upper=...}" form.
        assertEquals("Bounds{lower=EdgeInsets{left=1, top=2, right=3, bottom=4} upper=EdgeInsets{left=5, top=6, right=7, bottom=8}}",
                new TaggedHolder(10, new EdgeInsets(1, 2, 3, 4), new EdgeInsets(5, 6, 7, 8)).toString());
        TaggedHolder other = new TaggedHolder(11, new EdgeInsets(1, 2, 3, 4), null);
        // With kind 11 and a null second value the test expects Object's default
        // class-name-at-hex-hash form.
        assertEquals("unnamed.TaggedHolder@" + Integer.toHexString(other.hashCode()), other.toString());
    }

    @Test
    public void gamesCallGetsTheApiAndTheList() {
        GoogleApi api = new GoogleApi();
        List<String> arguments = List.of("leaderboard");
        Task<String> task = new TaskCompletionSource<String>().getTask();
        // The call answers the task only when it gets these exact api and list objects, so a
        // non-null result proves the holder passes both through unchanged.
        zzau call = (googleApi, list) -> googleApi == api && list == arguments ? task : null;
        assertSame(task, new TaggedHolder(0, call, arguments).zza(api));
        // A different list makes the call return null, which zza passes on.
        assertNull(new TaggedHolder(0, call, List.of()).zza(api));
    }

    /**
     * Loads data as the reader's input with its full length and returns the same reader typed for
     * chaining.
     */
    private static <T extends ByteReader> T reader(T reader, byte[] data) {
        reader.reset(data.length, data);
        return reader;
    }
}
