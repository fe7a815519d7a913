/*
 * Pairs an int kind with an Object payload and implements many unrelated callback and strategy
 * interfaces. Each method casts payload to the one type it needs, and a few methods switch on
 * kind. The constructors fix this pairing. The one-int form gives kind 18 a HashMap, kind 28
 * DefaultPayload.INSTANCE and every other kind an int[2]. The no-arg form gives kind 20 an
 * ArrayDeque, and the SplitStrategy form gives kind 15. A method whose cast does not fit the
 * payload fails with ClassCastException, so an instance only serves the interfaces its payload
 * matches.
 */
package unnamed;

import android.app.UiModeManager;
import android.media.MediaCodec;
import android.os.Bundle;
import android.view.View;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdState implements RequestResolver, FutureListener, CompletionListener, ErrorListener, CodecBufferQueue, CodecParameterTarget, SplitStrategy, CallbackHolder, FormatFilter, EventInvoker, CandidateFactory {
    /**
     * Chooses the branch taken in reset, invoke, onSuccess and describeView; it is set once in a
     * constructor.
     */
    public final int kind;
    /**
     * Never reassigned after construction; its runtime type decides which methods can run without
     * a ClassCastException.
     */
    public final Object payload;

    public AdState(int kind) {
        this.kind = kind;
        if (kind != 18) {
            if (kind != 28) {
                this.payload = new int[2];
                return;
            }
            this.payload = DefaultPayload.INSTANCE;
            return;
        }
        this.payload = new HashMap<>();
    }

    /**
     * Fills a new array of the given length from the thread-local SecureRandom and wraps it with
     * ImmutableBytes.copyOf under kind 19, the same kind ofBytes uses, so toByteArray and length
     * work on the result.
     */
    public static AdState randomBytes(int length) {
        SecureRandomLocal secureRandomLocal = SecureRandomHolder.LOCAL;
        byte[] bArr = new byte[length];
        ((SecureRandom) SecureRandomHolder.LOCAL.get()).nextBytes(bArr);
        return new AdState(19, ImmutableBytes.copyOf(bArr));
    }

    /**
     * The selection is built first and SeqList.validate runs afterwards, so if validation throws,
     * no selection is returned; list itself is not passed into the selection here.
     */
    public static SelectionDefinition createSelection(FlagKeysSource sources, int[] formatSupport, SeqList list) {
        SelectionDefinition selection = new SelectionDefinition(sources, formatSupport);
        SeqList.validate(list);
        return selection;
    }

    /**
     * Holds the loader's own monitor, the same lock bindCallback takes, so a clear cannot
     * interleave with a bind and start.
     */
    private final void clearCallback() {
        synchronized (((RewardedAdLoader) this.payload)) {
            ((RewardedAdLoader) this.payload).loadCallback = null;
        }
    }

    /**
     * Wraps kvp in a kind-14 instance and hands that to the SplitStrategy constructor, giving a
     * kind-15 splitter whose splittingIterator delegates to the inner instance.
     */
    public static AdState ofSource(CharMatchRule kvp) {
        return new AdState(new AdState(14, kvp));
    }

    public static AdState ofBytes(byte[] array) {
        return new AdState(19, ImmutableBytes.copyOf(array));
    }

    /**
     * Under the loader's lock, stores the callback and, when the shareRequestParams config flag is
     * true, gives it the loader's requestParams before start is called, so start always runs with
     * the lock held and after the params are set.
     */
    private final void bindCallback(Object callback) {
        AdLoadCallback loadCallback = (AdLoadCallback) callback;
        synchronized (((RewardedAdLoader) this.payload)) {
            ((RewardedAdLoader) this.payload).loadCallback = loadCallback;
            ConfigKey key = AdConfigKeys.shareRequestParams;
            if (((Boolean) AdSettings2.instance.config.get(key)).booleanValue()) {
                loadCallback.state.params = ((RewardedAdLoader) this.payload).requestParams;
            }
            ((RewardedAdLoader) this.payload).loadCallback.start();
        }
    }

    /**
     * Same sequence and locking as bindCallback, but against a StreamAdLoader payload.
     */
    private final void bindStreamCallback(Object callback) {
        AdLoadCallback loadCallback = (AdLoadCallback) callback;
        synchronized (((StreamAdLoader) this.payload)) {
            ((StreamAdLoader) this.payload).loadCallback = loadCallback;
            ConfigKey key = AdConfigKeys.shareRequestParams;
            if (((Boolean) AdSettings2.instance.config.get(key)).booleanValue()) {
                loadCallback.state.params = ((StreamAdLoader) this.payload).requestParams;
            }
            ((StreamAdLoader) this.payload).loadCallback.start();
        }
    }

    public final byte[] toByteArray() {
        return ((ImmutableBytes) this.payload).toByteArray();
    }

    public final List splitToList(CharSequence charSequence) {
        // Forces a NullPointerException on null input before any splitting starts.
        charSequence.getClass();
        Iterator iterator = splittingIterator(charSequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add((String) iterator.next());
        }
        // Callers get a list they cannot modify; every element is cast to String, so the iterator
        // must yield strings.
        return Collections.unmodifiableList(arrayList);
    }

    public final Iterator splittingIterator(CharSequence charSequence) {
        // On a kind-15 instance the payload is the inner splitter, which receives this outer
        // instance as its first argument.
        return ((SplitStrategy) this.payload).split(this, charSequence);
    }

    @Override
    public final void reset() {
        // Kind 2 clears a RewardedAdLoader callback; every other kind assumes a StreamAdLoader
        // payload and clears its callback under that loader's lock.
        switch (this.kind) {
            case 2:
                clearCallback();
                return;
            default:
                synchronized (((StreamAdLoader) this.payload)) {
                    ((StreamAdLoader) this.payload).loadCallback = null;
                }
                return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 21 sends event 14 with a fixed SimpleEvent(1, 0) against the current snapshot; any
        // other kind sends event 25 carrying this payload as EventData against the reading
        // snapshot.
        switch (this.kind) {
            case 21: {
                EventTarget target = (EventTarget) obj;
                int eventId = EventConstants.DEFAULT_EVENT;
                EventDispatcher dispatcher = (EventDispatcher) target;
                dispatcher.sendEvent(dispatcher.currentSnapshot(), 14, new SimpleEvent(1, 0));
                return;
            }
            default: {
                EventTarget target = (EventTarget) obj;
                EventData data = (EventData) this.payload;
                EventDispatcher dispatcher = (EventDispatcher) target;
                EventSnapshot snapshot = dispatcher.readingSnapshot();
                dispatcher.sendEvent(snapshot, 25, new DataEvent(7, snapshot, data));
                return;
            }
        }
    }

    @Override
    public final Iterator split(AdState splitter, CharSequence charSequence) {
        // In the ofSource chain this runs on the kind-14 instance, so the iterator is built over
        // the one holding kvp.
        return new SplittingIterator(this, charSequence);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final SeqCollection createSources(int rendererIndex, FlagKeysSource sources, int[] formatSupport) {
        SeqIterator emptyIterator = SeqLists.EMPTY_ITERATOR;
        ArgChecks.checkNonNegative(4, "initialCapacity");
        Object[] candidates = new Object[4];
        int groupIndex = 0;
        int size = 0;
        // One TrackCandidate is created per group, starting from room for 4; formatSupport is read
        // at each group index, so it needs at least sources.length entries.
        while (groupIndex < sources.length) {
            TrackSelectorConfig config = (TrackSelectorConfig) this.payload;
            TrackCandidate candidate = new TrackCandidate(rendererIndex, sources, groupIndex, config, formatSupport[groupIndex]);
            int length = candidates.length;
            int newSize = size + 1;
            // The array is copied only when expandedCapacity returns more than the current length,
            // and Arrays.copyOf carries the earlier candidates over.
            int capacity = CapacityMath.expandedCapacity(length, newSize);
            if (capacity > length) {
                candidates = Arrays.copyOf(candidates, capacity);
            }
            candidates[size] = candidate;
            groupIndex++;
            size = newSize;
        }
        // The array can be longer than the number of candidates, so the count is passed alongside
        // it.
        return SeqList.fromArray(size, candidates);
    }

    @Override
    public final void queueSecureBuffer(int index, CryptoData cryptoData, long presentationTimeUs) {
        // Queues the sample at offset 0 with flags 0, taking the platform CryptoInfo from the
        // wrapper.
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.frameworkInfo;
        ((MediaCodec) this.payload).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, 0);
    }

    @Override
    public final void setParameters2(Bundle params) {
        ((MediaCodec) this.payload).setParameters(params);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kinds 2 and 3 bind the result as a load callback; every other kind treats the payload as
        // an AdLoadTaskBase, where a null result goes straight to finishLoad with true, as onError
        // does.
        switch (this.kind) {
            case 2:
                bindCallback(obj);
                return;
            case 3:
                bindStreamCallback(obj);
                return;
            default:
                ((AdLoadTaskBase) this.payload).loading.set(false);
                if (obj != null) {
                    AdLoadTaskBase adLoadTaskBase = (AdLoadTaskBase) this.payload;
                    RetryState retryState = adLoadTaskBase.retryState;
                    // A non-null result resets the retry backoff to its initial delay and zero
                    // retries.
                    retryState.currentDelay = retryState.initialDelay;
                    retryState.retryCount = 0L;
                    // Queueing the ad, posting the notify runnable (argument 1) to the main
                    // handler and scheduling the expiry runnable (argument 0) all happen under the
                    // task's lock.
                    synchronized (adLoadTaskBase) {
                        TimeSource clock = adLoadTaskBase.clock;
                        QueuedAd queuedAd = new QueuedAd(obj, clock);
                        adLoadTaskBase.loadedAds.add(queuedAd);
                        AdLoadTaskRunnable notifyTask = new AdLoadTaskRunnable(adLoadTaskBase, 1);
                        AdConfigStore.mainHandler.post(notifyTask);
                        AdLoadTaskRunnable expiryTask = new AdLoadTaskRunnable(adLoadTaskBase, 0);
                        ConfigKey key = AdConfigKeys.expiryOffsetMillis;
                        // The configured offset is clamped to the range -900000 to 10000 ms; for
                        // example, a setting of 20000 becomes 10000 and -1000000 becomes -900000.
                        long offset = Math.min(Math.max(((Long) AdSettings2.instance.config.get(key)).longValue(), -900000L), 10000L);
                        long expiry = queuedAd.lifetimeMillis + offset;
                        ((SystemTimeSource) clock).getClass();
                        // The clock must be a SystemTimeSource, because age is measured with
                        // System.currentTimeMillis. The delay is lifetime plus offset minus age:
                        // for example, lifetime 3600000, offset 10000 and age 5000 give 3605000
                        // ms.
                        long delay = expiry - (System.currentTimeMillis() - queuedAd.createdAtMillis);
                        adLoadTaskBase.scheduler.schedule(expiryTask, delay, TimeUnit.MILLISECONDS);
                    }
                    // finishLoad runs only after the lock on the task is released.
                    AdLoadTaskBase.finishLoad((AdLoadTaskBase) this.payload, false);
                } else {
                    AdLoadTaskBase.finishLoad((AdLoadTaskBase) this.payload, true);
                }
                return;
        }
    }

    @Override
    public final AdResponse resolve(AdRequest kvp) {
        return ((AdRequestProcessor) this.payload).process(kvp);
    }

    @Override
    public final void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.payload).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public final void onComplete(TaskResult task) {
        ValueFuture valueFuture = (ValueFuture) this.payload;
        // Cancellation is checked before success, so a canceled task never sets a value; a failure
        // that carries no exception raises IllegalStateException instead of completing the future.
        if (task.canceled) {
            valueFuture.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            valueFuture.set(task.getResult());
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            throw new IllegalStateException();
        }
        valueFuture.setException(exception);
    }

    @Override
    public final void onError(Throwable obj) {
        ((AdLoadTaskBase) this.payload).loading.set(false);
        if (obj instanceof AdLoadFailure && ((AdLoadFailure) obj).errorCode == 0) {
            throw null;
        }
        // Any other failure ends the load with finishLoad(true), the same call onSuccess makes for
        // a null result.
        AdLoadTaskBase.finishLoad((AdLoadTaskBase) this.payload, true);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onFailure(Exception e) {
        VideoCacheHelper helper = (VideoCacheHelper) this.payload;
        helper.getClass();
        // Sets the interrupt flag again so later code on this thread still sees the interruption,
        // then reports the error with code 2025 and -1.
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        ((ErrorReporter) helper.reporter).report(2025, -1L, e);
    }

    public final int length() {
        return ((ImmutableBytes) this.payload).bytes.length;
    }

    public final JSONObject describeView(View view) {
        int kind = this.kind;
        boolean z = true;
        switch (kind) {
            // Kind 9 returns zero geometry whatever the view, plus a noOutputDevice flag.
            case 9: {
                JSONObject object = GeometryJson.build(0, 0, 0, 0);
                UiModeManager manager = DeviceServices.uiModeManager;
                int currentModeType;
                int state;
                // State comes from OutputDeviceState.televisionState only when a UiModeManager
                // exists and its mode type is 4; otherwise it is 2, giving ordinal 1 and
                // noOutputDevice false. The flag is true only when state is 1.
                if (manager != null && (currentModeType = manager.getCurrentModeType()) != 1 && currentModeType == 4) {
                    state = OutputDeviceState.televisionState;
                } else {
                    state = 2;
                }
                int ordinal = state - 1;
                if (state == 0) {
                    throw null;
                }
                try {
                    object.put("noOutputDevice", ordinal != 0 ? false : z);
                } catch (JSONException e) {
                    // On a JSONException the object is still returned, just without the flag.
                    AdLog.warn("Error with setting output device status", e);
                }
                return object;
            }
            default: {
                JSONObject object;
                // A null view yields all-zero geometry. Otherwise the shared int[2] payload
                // receives the view's on-screen x and y, which are read back immediately together
                // with its width and height.
                if (view == null) {
                    object = GeometryJson.build(0, 0, 0, 0);
                } else {
                    int[] location = (int[]) this.payload;
                    int width = view.getWidth();
                    int height = view.getHeight();
                    view.getLocationOnScreen(location);
                    int[] screenLocation = (int[]) this.payload;
                    object = GeometryJson.build(screenLocation[0], screenLocation[1], width, height);
                }
                return object;
            }
        }
    }

    // Keeps the stack of rope pieces balanced by merging pieces that are too short for their depth.
    public final void pushByteString(ByteSeq byteString) {
        // Balanced pieces go onto the stack, merging with short neighbours first; unbalanced ones
        // must be ropes and are split further down.
        if (byteString.isBalanced()) {
            int size = byteString.size();
            // On a miss binarySearch returns -(insertion point) - 1, and the two steps turn it
            // into insertion point - 1, the index of the last entry below size; for example, -5
            // becomes 3, while an exact hit keeps its index.
            int depth = Arrays.binarySearch(RopeByteSeq.MIN_LENGTH_BY_DEPTH, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int nextDepth = depth + 1;
            ArrayDeque stack = (ArrayDeque) this.payload;
            int minLength = RopeByteSeq.minLength(nextDepth);
            // Merging starts only when the stack top is shorter than the minimum length for depth
            // + 1; otherwise the piece is pushed unchanged.
            if (!stack.isEmpty() && ((ByteSeq) ((ArrayDeque) this.payload).peek()).size() < minLength) {
                int depthMinLength = RopeByteSeq.minLength(depth);
                ByteSeq prefix = (ByteSeq) ((ArrayDeque) this.payload).pop();
                // Earlier pieces lie deeper in the stack, so each popped piece becomes the left
                // child, which keeps the bytes in order.
                while (!((ArrayDeque) this.payload).isEmpty() && ((ByteSeq) ((ArrayDeque) this.payload).peek()).size() < depthMinLength) {
                    ByteSeq left = (ByteSeq) ((ArrayDeque) this.payload).pop();
                    prefix = new RopeByteSeq(left, prefix);
                }
                RopeByteSeq rope = new RopeByteSeq(prefix, byteString);
                // The merged rope keeps absorbing the stack top while that top is shorter than the
                // minimum for the rope's own depth + 1, and it stops at the first piece long
                // enough.
                while (!((ArrayDeque) this.payload).isEmpty()) {
                    int ropeDepth = Arrays.binarySearch(RopeByteSeq.MIN_LENGTH_BY_DEPTH, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    ropeDepth++;
                    ArrayDeque arrayDeque = (ArrayDeque) this.payload;
                    int ropeMinLength = RopeByteSeq.minLength(ropeDepth);
                    if (((ByteSeq) arrayDeque.peek()).size() >= ropeMinLength) {
                        break;
                    }
                    ByteSeq left = (ByteSeq) ((ArrayDeque) this.payload).pop();
                    rope = new RopeByteSeq(left, rope);
                }
                ((ArrayDeque) this.payload).push(rope);
                return;
            }
            ((ArrayDeque) this.payload).push(byteString);
            return;
        }
        // Only a RopeByteSeq may arrive unbalanced; any other type fails at once.
        if (!(byteString instanceof RopeByteSeq)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                    .concat(String.valueOf(byteString.getClass())));
        }
        RopeByteSeq rope = (RopeByteSeq) byteString;
        // Left is pushed before right so the stack keeps the original byte order.
        pushByteString(rope.left);
        pushByteString(rope.right);
    }

    public final int getMediaType() {
        // A missing media_type reads as -1. A value of 0 maps to 2, 1 maps to 1, and -1 or any
        // other value maps to 3.
        int mediaType = ((JSONObject) this.payload).optInt("media_type", -1);
        if (mediaType != 0) {
            if (mediaType != 1) {
                return 3;
            }
            return 1;
        }
        return 2;
    }

    public AdState(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public AdState(SplitStrategy segmentFinder) {
        this.kind = 15;
        this.payload = segmentFinder;
    }

    public AdState() {
        this.kind = 20;
        this.payload = new ArrayDeque<>();
    }

    @Override
    public final int evaluate(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        HashMap hashMap = CodecLookup.decoderCache;
        FormatHolder formatHolder = (FormatHolder) this.payload;
        codecInfo.getClass();
        String sampleMimeType = formatHolder.sampleMimeType;
        String mimeType = codecInfo.mimeType;
        // Returns 1 only when the codec's MIME type equals the format's sample MIME type, or the
        // alternative one from CodecLookup, and the codec reports the format as supported with
        // false as the second argument; otherwise it returns 0.
        if ((!mimeType.equals(sampleMimeType) && !mimeType.equals(CodecLookup.alternativeMimeType(formatHolder)) ? 0 : 1) != 0 && codecInfo.isFormatSupported(formatHolder, false)) {
            return 1;
        }
        return 0;
    }
}
