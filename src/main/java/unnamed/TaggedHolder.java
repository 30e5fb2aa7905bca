/*
 * Bundles many unrelated callback, parser and helper roles into one class: the int kind picks the
 * role an instance plays, and the two Object slots first and second hold that role's state. Each
 * method casts the slots to the types its role expects, so calling a method meant for another kind
 * fails with ClassCastException. The constructors set kind and either create working objects (bit
 * buffers, a Rect, a list) or store the caller's arguments. Roles include transport-stream table
 * parsing that registers per-PID readers on a shared extractor, WebVTT decoding with an inline CSS
 * parser, cue timelines over a sorted time array, and file checks under a fixed subdirectory.
 * Others handle window insets for a frame layout or a bottom sheet, forward ad events to mediation
 * callbacks, and make location service requests.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.games_v2.zzau;
import com.google.android.gms.internal.games_v2.zzav;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the state each kind works with.
 */
public final class TaggedHolder implements
        CueTimeline, SectionReader, SectionConsumer, SubtitleParser, InsetsListener,
        InterstitialAdEventListener, RewardedAdEventListener,
        OnCompleteListener, RemoteCall, zzav {

    /**
     * Fixed at construction; accept, the notify methods, onApplyWindowInsets and toString branch
     * on it, and any kind they don't list falls into their default branch.
     */
    public final int kind;
    /**
     * Public and mutable; updateState replaces second, and the generic constructor stores whatever
     * it is given without checks.
     */
    public Object first;
    public Object second;

    /**
     * Only kinds 5, 8, 9 and 12 get their slots filled here; for any other kind both slots stay
     * null until a caller assigns them, and a method that casts and uses them would then throw
     * NullPointerException.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                first = new SizedPool(17);
                second = new PoolTracker();
                break;
            case 8:
                // Kind 8 starts with a 16-element Reference array paired with a fresh
                // ReferenceQueue.
                first = new ReferenceArray(new Reference[16]);
                second = new ReferenceQueue<>();
                break;
            case 9:
                // Kind 9 gives decodeWebVtt a line reader in first and a CSS parser in second;
                // both are reused and reset on every call, so one holder decodes one payload at a
                // time.
                first = new ByteReader();
                second = new CssParser();
                break;
            case 12:
                // Kind 12 holds a Handler bound to the main looper.
                first = new Handler(Looper.getMainLooper());
                break;
        }
    }

    /**
     * Stores any kind with caller-supplied slots; kinds 10, 21 and 25, read by toString, the
     * notify methods and accept, are set by no typed constructor, so they come from here or from
     * the single-argument constructor plus later assignment.
     */
    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4 casts both components to ComponentImpl, so passing any other Component implementation
     * throws ClassCastException at construction.
     */
    public TaggedHolder(Component firstComponent, Component secondComponent) {
        this.kind = 4;
        this.first = (ComponentImpl) firstComponent;
        this.second = (ComponentImpl) secondComponent;
    }

    /**
     * Kind 6: onApplyWindowInsets reads the layout from second and overwrites the Rect in first as
     * scratch space on every call.
     */
    public TaggedHolder(InsetsFrameLayout layout) {
        this.kind = 6;
        this.second = layout;
        this.first = new Rect();
    }

    /**
     * Kind 2 serves parsePmtSection; the 4-byte BitReader buffer holds exactly one table entry at
     * a time.
     */
    public TaggedHolder(StreamDemuxer demuxer) {
        this.kind = 2;
        this.second = demuxer;
        this.first = new BitReader(new byte[4]);
    }

    /**
     * Kind 3 serves parsePatSection with the same 4-byte entry buffer.
     */
    public TaggedHolder(StreamExtractor extractor) {
        this.kind = 3;
        this.second = extractor;
        this.first = new BitReader(new byte[4]);
    }

    /**
     * Kind 26: the client argument is not stored, because accept receives the connected client as
     * its own parameter.
     */
    public TaggedHolder(zzaj client, PendingIntent pendingIntent, SleepSegmentRequest sleepSegmentRequest) {
        this.kind = 26;
        this.first = pendingIntent;
        this.second = sleepSegmentRequest;
    }

    /**
     * Kind 16: the first sound state is required to be non-null, while the second may be null.
     */
    public TaggedHolder(SoundState mediaSpecifiedSoundState, SoundState second) {
        this.kind = 16;
        NullChecks.checkNotNull(mediaSpecifiedSoundState, "mediaSpecifiedSoundState");
        this.first = mediaSpecifiedSoundState;
        this.second = second;
    }

    /**
     * Kind 15: first becomes fileName inside a fixed subdirectory of the given directory, and
     * checkFile and deleteFile resolve every name relative to that directory.
     */
    public TaggedHolder(File file, String fileName, StorageHandler storageHandler) {
        this.kind = 15;
        File rootDir = new File(file, "com.five_corp");
        this.first = new File(rootDir, fileName);
        this.second = storageHandler;
    }

    /**
     * Kind 19: first starts as an empty controller list that updateState walks; second holds the
     * current DisplayState, which updateState compares with equals, so it must not be null when
     * updateState runs.
     */
    public TaggedHolder(DisplayState state) {
        this.kind = 19;
        this.first = new ArrayList();
        this.second = state;
    }

    /**
     * Kind 23: onComplete removes the completion source in first from the tracker in second.
     */
    public TaggedHolder(zaad tracker, TaskCompletionSource taskCompletionSource) {
        this.kind = 23;
        this.second = tracker;
        this.first = taskCompletionSource;
    }

    /**
     * Returns the index ArraySearch.searchCeil picks for timeUs in the event times held in second;
     * an index equal to the array length means no event follows, so -1 is returned, for example
     * index 3 with three times.
     */
    @Override
    public int getNextEventIndex(long timeUs) {
        long[] eventTimes = (long[]) this.second;
        int index = ArraySearch.searchCeil(eventTimes, timeUs, false);
        if (index < eventTimes.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void accept(Object remoteClient, Object completion) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completion;
        // The client is cast to zzg and held as BaseGmsClient so getService can be called; a
        // client of another type throws ClassCastException.
        BaseGmsClient client = (zzg) remoteClient;
        switch (this.kind) {
            case 25:
                // The completion source is wrapped in a result holder so StatusCallback can
                // complete the task; the precondition checks throw NullPointerException before any
                // remote call when a slot is null.
                TaskResultHolder resultHolder = new TaskResultHolder(taskCompletionSource);
                ActivityTransitionRequest transitionRequest = (ActivityTransitionRequest) this.first;
                Preconditions.checkNotNull(transitionRequest, "activityTransitionRequest must be specified.");
                PendingIntent pendingIntent = (PendingIntent) this.second;
                Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.");
                ((zzv) client.getService()).zzj(transitionRequest, pendingIntent, new StatusCallback(resultHolder));
                return;
            case 26:
                ((zzv) client.getService()).zzm((PendingIntent) this.first, (SleepSegmentRequest) this.second, new TaskStatusCallback(taskCompletionSource));
                return;
            default:
                // Default kind: first must hold a zzb request and second a PendingIntent, both
                // checked for null as in kind 25.
                TaskResultHolder recognitionHolder = new TaskResultHolder(taskCompletionSource);
                zzb recognitionRequest = (zzb) this.first;
                Preconditions.checkNotNull(recognitionRequest, "ActivityRecognitionRequest can't be null.");
                PendingIntent recognitionIntent = (PendingIntent) this.second;
                Preconditions.checkNotNull(recognitionIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(recognitionHolder, "ResultHolder not provided.");
                ((zzv) client.getService()).zzi(recognitionRequest, recognitionIntent, new StatusCallback(recognitionHolder));
                return;
        }
    }

    @Override
    public void parsePatSection(ByteReader section) {
        StreamExtractor extractor = (StreamExtractor) this.second;
        SparseArray readers = extractor.readers;
        BitReader bits = (BitReader) this.first;
        // Byte 0 is the table id, which must be 0; in byte 1 the top bit (mask 128) is the section
        // syntax indicator, and a clear bit drops the whole section.
        if (section.readUnsignedByte() != 0 || (section.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the low section-length byte, the 2-byte stream id, the version byte and the two
        // section-number bytes, leaving only 4-byte entries to read.
        section.skipBytes(6);
        // Whole entries only: with 10 bytes left, 2 entries are read and the trailing 2 bytes are
        // ignored.
        int entryCount = section.bytesLeft() / 4;
        for (int i = 0; i < entryCount; i++) {
            // Each entry is copied into the BitReader's buffer and rewound, so the reads that
            // follow see a 16-bit program number, 3 skipped bits and a 13-bit PID.
            section.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                // A PID that already has a reader keeps it, so duplicate entries neither replace
                // the reader nor raise the pending count.
                if (readers.get(pid) == null) {
                    readers.put(pid, new SectionAssembler(new ProgramTableReader(extractor, pid)));
                    extractor.pendingTableCount++;
                }
            }
        }
        // Drops the PID 0 reader after one section, so no later association section on that PID is
        // handed over for parsing.
        readers.remove(0);
    }

    @Override
    public void parsePmtSection(ByteScanner section) {
        StreamDemuxer demuxer = (StreamDemuxer) this.second;
        SparseArray readers = demuxer.readers;
        BitReader bits = (BitReader) this.first;
        if (section.readUnsignedByte() != 0 || (section.readUnsignedByte() & 128) == 0) {
            return;
        }
        section.skipBytes(6);
        int entryCount = section.bytesLeft() / 4;
        for (int i = 0; i < entryCount; i++) {
            section.readBytes(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                int pid = bits.readBits(13);
                if (readers.get(pid) == null) {
                    readers.put(pid, new SectionCollector(new ProgramTableReader(demuxer, pid)));
                    demuxer.pendingTableCount++;
                }
            }
        }
        // In mode 2 the PID 0 reader stays registered, so later sections on PID 0 are still handed
        // over and can register new PIDs.
        if (demuxer.mode != 2) {
            readers.remove(0);
        }
    }

    @Override
    public List getCuesAt(long timeUs) {
        int index = ArraySearch.searchFloor((long[]) this.second, timeUs, false);
        if (index != -1) {
            Cue[] cues = (Cue[]) this.first;
            // Cue.EMPTY marks a gap between cues, so that slot yields an empty list rather than a
            // list holding the marker.
            if (cues[index] != Cue.EMPTY) {
                return Collections.singletonList(cues[index]);
            }
        }
        return Collections.emptyList();
    }

    /**
     * Ignores every chunk; nothing is written to the output.
     */
    @Override
    public void onChunk(TimeAdjuster adjuster, TrackOutputSink output, TrackIds trackIds) {
    }

    /**
     * Ignores every sample; nothing is written to the output.
     */
    @Override
    public void onSample(TimeOffset offset, OutputSink output, TrackIds trackIds) {
    }

    @Override
    public long getEventTime(int index) {
        long[] eventTimes = (long[]) this.second;
        CommonUtil.checkArgument(index >= 0);
        CommonUtil.checkArgument(index < eventTimes.length);
        return eventTimes[index];
    }

    /**
     * Deletes fileName from the directory in first: a failed existence check passes its error on,
     * a missing file counts as success, and a failed delete or a SecurityException returns a
     * failure with its own error code and the absolute path.
     */
    public FileResult deleteFile(String fileName) {
        ExistsResult existsResult = checkFile(fileName);
        if (!existsResult.success) {
            return new FileResult(false, (DirectoryError) existsResult.error, null);
        }
        // exists is non-null here, because checkFile fills it whenever it reports success.
        if (!(Boolean) existsResult.exists) {
            return new FileResult(true, null, null);
        }
        File file = new File((File) this.first, fileName);
        try {
            if (file.delete()) {
                return new FileResult(true, null, null);
            }
            DirectoryError error = new DirectoryError(ErrorCode.FIVE_DIRECTORY_FILE_DELETE_FAILED, "File path: " + file.getAbsolutePath(), null);
            return new FileResult(false, error, null);
        } catch (SecurityException e) {
            DirectoryError error = new DirectoryError(ErrorCode.FIVE_DIRECTORY_FILE_DELETE_EXCEPTION, "File path: " + file.getAbsolutePath(), e);
            return new FileResult(false, error, null);
        }
    }

    @Override
    public void decodeWebVtt(byte[] bytes, int offset, int length, OutputOptions options, CueConsumer output) {
        ByteReader reader = (ByteReader) this.first;
        // Resetting the limit to offset+length before positioning keeps every read inside the
        // slice: with offset 10 and length 50, bytes 10 to 59 are read.
        reader.reset(offset + length, bytes);
        reader.setPosition(offset);
        ArrayList styles = new ArrayList();
        try {
            WebvttHeader.validate(reader);
        } catch (ParsingException e) {
            // A bad header is rethrown unchecked, so callers see IllegalArgumentException rather
            // than ParsingException.
            throw new IllegalArgumentException(e);
        }
        // readLine returning null at end of input counts as empty for TextUtils.isEmpty, so this
        // loop ends at the first blank line or at end of input.
        while (!TextUtils.isEmpty(reader.readLine(TextCharsets.DEFAULT))) {
        }
        ArrayList cues = new ArrayList();
        while (true) {
            // Block types: 0 end of input, 1 NOTE, 2 STYLE, 3 cue.
            int blockStart = 0;
            int blockType = -1;
            while (blockType == -1) {
                blockStart = reader.position;
                String line = reader.readLine(TextCharsets.DEFAULT);
                if (line == null) {
                    blockType = 0;
                } else if ("STYLE".equals(line)) {
                    blockType = 2;
                } else {
                    blockType = line.startsWith("NOTE") ? 1 : 3;
                }
            }
            // Rewinds to the block's first line so the style and cue branches read it again; a cue
            // may need it as its identifier or timing line.
            reader.setPosition(blockStart);
            if (blockType == 0) {
                // Cues are emitted in the order their blocks appear in the input.
                CommonUtil.emitCues(new CueListSubtitle(cues), options, output);
                return;
            } else if (blockType == 1) {
                // A note block is skipped up to and including its terminating blank line.
                while (!TextUtils.isEmpty(reader.readLine(TextCharsets.DEFAULT))) {
                }
            } else if (blockType == 2) {
                // Style blocks are accepted only before the first cue; a later one fails the whole
                // decode.
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                // Consumes the STYLE line itself so the CSS text starts on the next line.
                reader.readLine(TextCharsets.DEFAULT);
                CssParser cssParser = (CssParser) this.second;
                ByteReader cssReader = cssParser.buffer;
                StringBuilder sb = cssParser.builder;
                sb.setLength(0);
                int styleStart = reader.position;
                while (!TextUtils.isEmpty(reader.readLine(TextCharsets.DEFAULT))) {
                }
                // The CSS reader views the same backing bytes, from the line after STYLE up to the
                // reader's position after the block's blank line, so no bytes are copied.
                cssReader.reset(reader.position, reader.data);
                cssReader.setPosition(styleStart);
                ArrayList blockStyles = new ArrayList();
                // Each pass parses one ::cue rule; the first rule without a ::cue prefix or
                // without a { after its selector stops the parse of this block, and later rules in
                // the block are ignored.
                while (true) {
                    CssParser.skipWhitespace(cssReader);
                    // Selector after "::cue": empty when followed by "{", else the text inside "(...)".
                    String selector;
                    // At least 5 bytes must remain to hold ::cue.
                    if (cssReader.bytesLeft() < 5 || !"::cue".equals(cssReader.readString(5, TextCharsets.DEFAULT))) {
                        selector = null;
                    } else {
                        int selectorStart = cssReader.position;
                        String token = CssParser.nextToken(cssReader, sb);
                        if (token != null) {
                            if ("{".equals(token)) {
                                // For "::cue {" the selector is empty, which leaves the style's
                                // default targets unchanged, and the position is rewound so the {
                                // is read again at the check below.
                                cssReader.setPosition(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(token)) {
                                    // Scans for the closing ): for "b.x) {" starting at p, the )
                                    // is at p+3, index ends at p+4, so 3 characters "b.x" are
                                    // read, and the next token must then be ).
                                    int index = cssReader.position;
                                    int limit = cssReader.limit;
                                    boolean closed = false;
                                    while (index < limit && !closed) {
                                        closed = cssReader.data[index] == ')';
                                        index++;
                                    }
                                    selector = cssReader.readString((index - 1) - cssReader.position, TextCharsets.DEFAULT).trim();
                                } else {
                                    selector = null;
                                }
                                if (!")".equals(CssParser.nextToken(cssReader, sb))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    }
                    // A null selector or a missing { ends this style block; styles already
                    // finished in it are still kept.
                    if (selector == null || !"{".equals(CssParser.nextToken(cssReader, sb))) {
                        break;
                    }
                    // -1 marks a tri-state property as unset, distinct from 1 for on, so later
                    // style resolution can tell "not given" from an explicit value.
                    CssStyle style = new CssStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.emptySet();
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.lineThrough = -1;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    if (!"".equals(selector)) {
                        // Everything from '[' on is cut from the selector whether or not
                        // VOICE_PATTERN matches; only a match sets targetVoice.
                        int voiceStart = selector.indexOf('[');
                        if (voiceStart != -1) {
                            Matcher matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                            if (matcher.matches()) {
                                style.targetVoice = matcher.group(1);
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        // The limit -1 keeps empty pieces: "c#id.a.b" splits into "c#id", "a" and
                        // "b", giving tag c, id id and classes a and b.
                        String[] split = selector.split("\\.", -1);
                        String tagAndId = split[0];
                        // An id with no tag before it gives an empty targetTag.
                        int idStart = tagAndId.indexOf('#');
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart);
                            style.targetId = tagAndId.substring(idStart + 1);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        if (split.length > 1) {
                            style.targetClasses = new HashSet(Arrays.asList(Arrays.copyOfRange(split, 1, split.length)));
                        }
                    }
                    // Reads declarations until a } token or end of input; lastToken records which
                    // of the two ended the loop for the check after it.
                    String lastToken = null;
                    boolean blockEnded = false;
                    while (!blockEnded) {
                        int tokenStart = cssReader.position;
                        lastToken = CssParser.nextToken(cssReader, sb);
                        blockEnded = lastToken == null || "}".equals(lastToken);
                        if (!blockEnded) {
                            // Rewinds to the token start so the identifier reader sees the
                            // property name from its first character.
                            cssReader.setPosition(tokenStart);
                            CssParser.skipWhitespace(cssReader);
                            String property = CssParser.readIdentifier(cssReader, sb);
                            if (!"".equals(property)) {
                                if (":".equals(CssParser.nextToken(cssReader, sb))) {
                                    CssParser.skipWhitespace(cssReader);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    String value = null;
                                    boolean valueEnded = false;
                                    // Value tokens are appended as returned until ; or }; if input
                                    // ends first, value stays null and the declaration is dropped.
                                    while (!valueEnded) {
                                        int valueTokenStart = cssReader.position;
                                        String valueToken = CssParser.nextToken(cssReader, sb);
                                        if (valueToken == null) {
                                            break;
                                        }
                                        if ("}".equals(valueToken) || ";".equals(valueToken)) {
                                            // Rewinds so the terminator is read again by the check
                                            // below.
                                            cssReader.setPosition(valueTokenStart);
                                            valueEnded = true;
                                            value = valueBuilder.toString();
                                        } else {
                                            valueBuilder.append(valueToken);
                                        }
                                    }
                                    if (value != null && !"".equals(value)) {
                                        // The value must be followed by ";" or by a "}" that is left for the block loop.
                                        int terminatorStart = cssReader.position;
                                        String terminator = CssParser.nextToken(cssReader, sb);
                                        boolean terminated = ";".equals(terminator);
                                        if (!terminated && "}".equals(terminator)) {
                                            cssReader.setPosition(terminatorStart);
                                            terminated = true;
                                        }
                                        if (terminated) {
                                            if ("color".equals(property)) {
                                                // Color values are parsed in CSS mode; hasFontColor
                                                // and hasBackgroundColor record that a value was
                                                // set.
                                                style.fontColor = ColorParser.parseCssColor(value, true);
                                                style.hasFontColor = true;
                                            } else if ("background-color".equals(property)) {
                                                style.backgroundColor = ColorParser.parseCssColor(value, true);
                                                style.hasBackgroundColor = true;
                                            } else if ("ruby-position".equals(property)) {
                                                // Only over or under set rubyPosition; any other
                                                // value leaves it at -1.
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                } else if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                            } else if ("text-combine-upright".equals(property)) {
                                                // Combining is on for all or any value starting with
                                                // digits, and off for anything else.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                            } else if ("text-decoration".equals(property)) {
                                                // Only an exact underline value sets underline; any
                                                // other decoration value leaves it at -1.
                                                if ("underline".equals(value)) {
                                                    style.underline = 1;
                                                }
                                            } else if ("font-family".equals(property)) {
                                                style.fontFamily = TextUtil.toLowerInvariant(value);
                                            } else if ("font-weight".equals(property)) {
                                                if ("bold".equals(value)) {
                                                    style.bold = 1;
                                                }
                                            } else if ("font-style".equals(property)) {
                                                if ("italic".equals(value)) {
                                                    style.italic = 1;
                                                }
                                            } else if ("font-size".equals(property)) {
                                                // The pattern's group 2 is the unit and group 1 the
                                                // number, so if it splits 1.5em into 1.5 and em, the
                                                // unit becomes 2 and the size 1.5; units are mapped
                                                // as % to 3, em to 2 and px to 1.
                                                Matcher sizeMatcher = CssParser.FONT_SIZE_PATTERN.matcher(TextUtil.toLowerInvariant(value));
                                                if (!sizeMatcher.matches()) {
                                                    LogUtil.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                                } else {
                                                    switch (sizeMatcher.group(2)) {
                                                        case "%":
                                                            style.fontSizeUnit = 3;
                                                            break;
                                                        case "em":
                                                            style.fontSizeUnit = 2;
                                                            break;
                                                        case "px":
                                                            style.fontSizeUnit = 1;
                                                            break;
                                                        default:
                                                            // A unit group other than the three mapped ones is
                                                            // treated as impossible and throws.
                                                            throw new IllegalStateException();
                                                    }
                                                    style.fontSize = Float.parseFloat(sizeMatcher.group(1));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A style is kept only when its block was closed by }; a block cut off by end
                    // of input is discarded.
                    if ("}".equals(lastToken)) {
                        blockStyles.add(style);
                    }
                }
                // Styles from every style block build up in order and are passed to each later
                // cue.
                styles.addAll(blockStyles);
            } else if (blockType == 3) {
                // A cue block starts either with a timing line or with an identifier line followed
                // by a timing line, and the identifier is trimmed. When neither matches, no cue is
                // added, the lines already read stay consumed, and the next pass classifies
                // whatever follows.
                Pattern pattern = CueParser.CUE_HEADER_PATTERN;
                Charset charset = TextCharsets.DEFAULT;
                CueInfo cueInfo = null;
                String firstLine = reader.readLine(charset);
                if (firstLine != null) {
                    Matcher timingMatcher = pattern.matcher(firstLine);
                    if (timingMatcher.matches()) {
                        cueInfo = CueParser.parseCue(null, timingMatcher, reader, styles);
                    } else {
                        String secondLine = reader.readLine(charset);
                        if (secondLine != null) {
                            Matcher idTimingMatcher = pattern.matcher(secondLine);
                            if (idTimingMatcher.matches()) {
                                cueInfo = CueParser.parseCue(firstLine.trim(), idTimingMatcher, reader, styles);
                            }
                        }
                    }
                }
                if (cueInfo != null) {
                    cues.add(cueInfo);
                }
            }
        }
    }

    @Override
    public int size() {
        return ((long[]) this.second).length;
    }

    /**
     * Does nothing when the new state equals the current one. Otherwise it stores the state, gives
     * it to each controller, lets every component implementing StateAware apply it, and lays out
     * each controller again at its view's current size.
     */
    public void updateState(DisplayState state) {
        if (!((DisplayState) this.second).equals(state)) {
            this.second = state;
            ArrayList controllers = (ArrayList) this.first;
            int count = controllers.size();
            int i = 0;
            while (i < count) {
                ViewController controller = (ViewController) controllers.get(i);
                i++;
                controller.state = state;
                View view = controller.view;
                for (Map.Entry entry : (Set<Map.Entry>) controller.components.entrySet()) {
                    if (entry.getValue() instanceof StateAware) {
                        ((StateAware) entry.getValue()).applyState(controller.state);
                    }
                }
                // Layout is rerun with the view's existing width and height so state-dependent
                // sizes are recomputed without waiting for a measure pass.
                controller.layout(view.getWidth(), view.getHeight());
            }
        }
    }

    /**
     * Builds the path from the directory in first; a SecurityException yields a failure result
     * with a null exists value and the absolute path in the error.
     */
    public ExistsResult checkFile(String fileName) {
        File file = new File((File) this.first, fileName);
        try {
            return new ExistsResult(true, null, file.exists());
        } catch (SecurityException e) {
            DirectoryError error = new DirectoryError(ErrorCode.FIVE_DIRECTORY_FILE_EXISTS_EXCEPTION, "File path: " + file.getAbsolutePath(), e);
            return new ExistsResult(false, error, null);
        }
    }

    /**
     * Kind 21 reports to an interstitial callback; every other kind is treated as rewarded, so
     * first must hold the matching callback type.
     */
    public void notifyClick() {
        switch (this.kind) {
            case 21:
                ((MediationInterstitialAdCallback) this.first).reportAdClicked();
                return;
            default:
                ((MediationRewardedAdCallback) this.first).reportAdClicked();
                return;
        }
    }

    /**
     * Forwards a close event to the interstitial callback for kind 21, or to the rewarded callback
     * for any other kind.
     */
    public void notifyClosed() {
        switch (this.kind) {
            case 21:
                ((MediationInterstitialAdCallback) this.first).onAdClosed();
                return;
            default:
                ((MediationRewardedAdCallback) this.first).onAdClosed();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        ((zaad) this.second).b.remove(this.first);
    }

    /**
     * Kind 21 reports to the interstitial callback and any other kind to the rewarded one; only
     * the description of the ad error is carried over, with the code from ErrorCodeMapper and a
     * fixed domain string.
     */
    public void notifyShowFailed(AdError adError) {
        switch (this.kind) {
            case 21:
                MediationInterstitialAdCallback interstitialCallback = (MediationInterstitialAdCallback) this.first;
                ((ErrorConverter) this.second).getClass();
                interstitialCallback.onAdFailedToShow(new com.google.android.gms.ads.AdError(ErrorCodeMapper.toErrorCode(null), adError.getDescription(),
                        "com.yandex.mobile.ads"));
                return;
            default:
                MediationRewardedAdCallback rewardedCallback = (MediationRewardedAdCallback) this.first;
                ((ErrorConverter) this.second).getClass();
                rewardedCallback.onAdFailedToShow(new com.google.android.gms.ads.AdError(ErrorCodeMapper.toErrorCode(null), adError.getDescription(),
                        "com.yandex.mobile.ads"));
                return;
        }
    }

    @Override
    public WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets) {
        switch (this.kind) {
            case 6:
                InsetsFrameLayout layout = (InsetsFrameLayout) this.second;
                WindowInsetsInfo applied = InsetsDispatcher.applyToView(view, insets);
                if (!applied.impl.isConsumed()) {
                    // The Rect in first is scratch space, reset from the applied insets each call
                    // before children shrink it.
                    Rect rect = (Rect) this.first;
                    rect.left = applied.left();
                    rect.top = applied.top();
                    rect.right = applied.right();
                    rect.bottom = applied.bottom();
                    int childCount = layout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsInfo childInsets = InsetsDispatcher.dispatchToChild(layout.getChildAt(i), applied);
                        rect.left = Math.min(childInsets.left(), rect.left);
                        rect.top = Math.min(childInsets.top(), rect.top);
                        rect.right = Math.min(childInsets.right(), rect.right);
                        rect.bottom = Math.min(childInsets.bottom(), rect.bottom);
                    }
                    return applied.inset(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            default:
                // Default kind: the bottom sheet's padding is rebuilt from the initial relative
                // padding plus system bar insets, margins follow the system bars where the
                // behavior asks, and the original insets are returned unchanged.
                SheetInsetsState sheetState = (SheetInsetsState) this.first;
                RelativePadding initialPadding = (RelativePadding) this.second;
                int start = initialPadding.start;
                int end = initialPadding.end;
                int bottom = initialPadding.bottom;
                InsetsImpl impl = insets.impl;
                EdgeInsets systemBarInsets = impl.getInsets(WindowInsets.Type.systemBars());
                EdgeInsets gestureInsets = impl.getInsets(WindowInsets.Type.mandatorySystemGestures());
                BottomSheetBehavior bottomSheetBehavior = sheetState.behavior;
                int top = systemBarInsets.top;
                int right = systemBarInsets.right;
                int left = systemBarInsets.left;
                // The top inset is always recorded on the behavior, whatever the padding and
                // margin flags say.
                bottomSheetBehavior.insetTop = top;
                boolean isRtl = ViewLayoutUtil.isLayoutRtl(view);
                boolean marginsChanged = false;
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                if (bottomSheetBehavior.paddingBottomSystemWindowInsets) {
                    bottomSheetBehavior.insetBottom = insets.bottom();
                    // Bottom padding is the initial bottom plus the inset bottom: 16 and 48 give
                    // 64.
                    paddingBottom = bottom + bottomSheetBehavior.insetBottom;
                }
                if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
                    // In right-to-left layout the left edge takes the end padding: with start 8,
                    // end 24 and a left inset of 0, the left padding is 24.
                    paddingLeft = (isRtl ? end : start) + left;
                }
                if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
                    paddingRight = (isRtl ? start : end) + right;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                boolean gestureInsetsEnabled = sheetState.gestureInsetsEnabled;
                if (bottomSheetBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != left) {
                    marginLayoutParams.leftMargin = left;
                    marginsChanged = true;
                }
                if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != right) {
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = true;
                }
                if (bottomSheetBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != top) {
                    marginLayoutParams.topMargin = top;
                    marginsChanged = true;
                }
                // setLayoutParams runs only when at least one margin actually changed.
                if (marginsChanged) {
                    view.setLayoutParams(marginLayoutParams);
                }
                // Top padding is kept as it is; only left, right and bottom come from the insets.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                if (gestureInsetsEnabled) {
                    bottomSheetBehavior.gestureInsetBottom = gestureInsets.bottom;
                }
                // Peek height is recomputed whenever the bottom inset or the gesture inset may
                // have changed.
                if (bottomSheetBehavior.paddingBottomSystemWindowInsets || gestureInsetsEnabled) {
                    bottomSheetBehavior.updatePeekHeight();
                }
                return insets;
        }
    }

    public void notifyImpression(ImpressionData impressionData) {
        // Reports an impression to the interstitial callback for kind 21 or to the rewarded
        // callback for any other kind; the impression data is not forwarded.
        switch (this.kind) {
            case 21:
                ((MediationInterstitialAdCallback) this.first).reportAdImpression();
                return;
            default:
                ((MediationRewardedAdCallback) this.first).reportAdImpression();
                return;
        }
    }

    public void notifyOpened() {
        switch (this.kind) {
            case 21:
                ((MediationInterstitialAdCallback) this.first).onAdOpened();
                return;
            default:
                // The rewarded callback also gets onVideoStart right after onAdOpened.
                MediationRewardedAdCallback mediationRewardedAdCallback = (MediationRewardedAdCallback) this.first;
                mediationRewardedAdCallback.onAdOpened();
                mediationRewardedAdCallback.onVideoStart();
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 10 prints its slots as bounds, so first 1 and second 5 give Bounds{lower=1
        // upper=5}; every other kind uses the default Object form.
        switch (this.kind) {
            case 10:
                return "Bounds{lower=" + this.first + " upper=" + this.second + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public Task zza(GoogleApi googleApi) {
        // Delegates to the zzau held in first, passing the list held in second along with the
        // given API.
        return ((zzau) this.first).zza(googleApi, (List) this.second);
    }
}
