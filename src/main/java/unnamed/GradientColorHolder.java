package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.LruCache;
import android.util.SparseArray;
import android.util.Xml;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import androidx.core.R;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.TypedArrayUtils;
import androidx.core.util.Consumer;

import com.bumptech.glide.util.pool.FactoryPools;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.xmlpull.v1.XmlPullParserException;

public final class GradientColorHolder implements PushSink {
    /**
     * Meaning depends on the constructor: a Shader, HEVC initialization data, FLAC stream
     * metadata, a SparseArray, an ImageLoader or a reuse tracker.
     */
    public final Object data;
    public final Object extra;
    /**
     * Meaning depends on the constructor: the current color, the NAL length size, the FLAC sync
     * header value, the SparseArray cursor (-1 before first use) or an image index.
     */
    public int mode;

    public GradientColorHolder(int mode, Object data, Object extra) {
        this.data = data;
        this.extra = extra;
        this.mode = mode;
    }

    /**
     * Only the first start tag matters: <gradient> yields a shader-backed holder, <selector> one
     * backed by a ColorStateList, and any other tag throws.
     */
    public static GradientColorHolder createFromXml(Resources r, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        int type;
        XmlResourceParser parser = r.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // Skips events until the first START_TAG (2) or END_DOCUMENT (1).
        do {
            int next = parser.next();
            type = next;
            if (next == 2) {
                break;
            }
        } while (type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = parser.getName();
        // 65535 marks a tag that is neither gradient nor selector.
        char tagKind = 65535;
        if (name.equals("gradient")) {
            tagKind = 0;
        } else if (name.equals("selector")) {
            tagKind = 1;
        }
        if (tagKind == 0) {
            String name2 = parser.getName();
            if (name2.equals("gradient")) {
                TypedArray array = TypedArrayUtils.obtainAttributes(r, theme, attrs, R.styleable.GradientColor);
                // Each attribute is read only when the tag declares it; if it is missing, the
                // value is 0.
                float startX2 = !TypedArrayUtils.hasAttribute(parser, "startX") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_startX, 0.0f);
                float startY2 = !TypedArrayUtils.hasAttribute(parser, "startY") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_startY, 0.0f);
                float endX2 = !TypedArrayUtils.hasAttribute(parser, "endX") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_endX, 0.0f);
                float endY2 = !TypedArrayUtils.hasAttribute(parser, "endY") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_endY, 0.0f);
                float centerX2 = !TypedArrayUtils.hasAttribute(parser, "centerX") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_centerX, 0.0f);
                float centerY2 = !TypedArrayUtils.hasAttribute(parser, "centerY") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_centerY, 0.0f);
                int type2 = !TypedArrayUtils.hasAttribute(parser, "type") ? 0 : array.getInt(R.styleable.GradientColor_android_type, 0);
                int startColor2 = !TypedArrayUtils.hasAttribute(parser, "startColor") ? 0 : array.getColor(R.styleable.GradientColor_android_startColor, 0);
                // Decides later between three default stops (start, center, end) and two.
                boolean hasCenterColor = TypedArrayUtils.hasAttribute(parser, "centerColor");
                int centerColor2 = !TypedArrayUtils.hasAttribute(parser, "centerColor") ? 0 : array.getColor(R.styleable.GradientColor_android_centerColor, 0);
                int endColor2 = !TypedArrayUtils.hasAttribute(parser, "endColor") ? 0 : array.getColor(R.styleable.GradientColor_android_endColor, 0);
                int tileMode = !TypedArrayUtils.hasAttribute(parser, "tileMode") ? 0 : array.getInt(R.styleable.GradientColor_android_tileMode, 0);
                float gradientRadius2 = !TypedArrayUtils.hasAttribute(parser, "gradientRadius") ? 0.0f : array.getFloat(R.styleable.GradientColor_android_gradientRadius, 0.0f);
                array.recycle();
                // Child <item> tags sit one level below the <gradient> tag.
                int innerDepth = parser.getDepth() + 1;
                ArrayList<Float> offsetList = new ArrayList<>(20);
                ArrayList<Integer> colorList = new ArrayList<>(20);
                while (true) {
                    int next2 = parser.next();
                    int type3 = next2;
                    if (next2 == 1) {
                        break;
                    }
                    int depth = parser.getDepth();
                    int innerDepth2 = depth;
                    // An end tag above child depth is the closing </gradient>, so parsing stops
                    // there.
                    if (depth < innerDepth && type3 == 3) {
                        break;
                    }
                    // Only <item> tags at child depth or above count; deeper nested elements are
                    // skipped.
                    if (type3 == 2 && innerDepth2 <= innerDepth && parser.getName().equals("item")) {
                        TypedArray itemArray = TypedArrayUtils.obtainAttributes(r, theme, attrs, R.styleable.GradientColorItem);
                        boolean hasColor = itemArray.hasValue(R.styleable.GradientColorItem_android_color);
                        boolean hasOffset = itemArray.hasValue(R.styleable.GradientColorItem_android_offset);
                        // Each item needs both a color and an offset; if either is missing,
                        // inflation fails.
                        if (!hasColor || !hasOffset) {
                            throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                        int color = itemArray.getColor(R.styleable.GradientColorItem_android_color, 0);
                        float offset = itemArray.getFloat(R.styleable.GradientColorItem_android_offset, 0.0f);
                        itemArray.recycle();
                        colorList.add(Integer.valueOf(color));
                        offsetList.add(Float.valueOf(offset));
                    }
                }
                CompositeHandler stops = null;
                // Any item list replaces the start, center and end colors completely.
                if (colorList.size() > 0) {
                    stops = new CompositeHandler(colorList, offsetList);
                }
                if (stops == null) {
                    if (hasCenterColor) {
                        stops = new CompositeHandler(startColor2, centerColor2, endColor2);
                    } else {
                        stops = new CompositeHandler(startColor2, endColor2);
                    }
                }
                // Type 0 is linear, 1 radial and 2 sweep; any other value falls back to linear.
                // Tile mode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP.
                switch (type2) {
                    case 0:
                        return new GradientColorHolder(0, new LinearGradient(startX2, startY2, endX2, endY2, (int[]) stops.primary, (float[]) stops.secondary, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT), null);
                    case 1:
                        // A radial gradient needs a positive radius: 0 (also the missing-attribute
                        // value) throws.
                        if (gradientRadius2 > 0.0f) {
                            return new GradientColorHolder(0, new RadialGradient(centerX2, centerY2, gradientRadius2, (int[]) stops.primary, (float[]) stops.secondary, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT), null);
                        }
                        throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                    case 2:
                        return new GradientColorHolder(0, new SweepGradient(centerX2, centerY2, (int[]) stops.primary, (float[]) stops.secondary), null);
                    default:
                        return new GradientColorHolder(0, new LinearGradient(startX2, startY2, endX2, endY2, (int[]) stops.primary, (float[]) stops.secondary, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT), null);
                }
            } else {
                throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name2);
            }
        } else if (tagKind != 1) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        } else {
            // For a selector, data stays null and mode starts as the list's default color.
            ColorStateList csl = ColorStateListInflaterCompat.createFromXmlInner(r, parser, attrs, theme);
            return new GradientColorHolder(csl.getDefaultColor(), null, csl);
        }
    }

    /**
     * Two passes over the arrays: the first sizes the output, and the second copies each NAL unit
     * behind a 4-byte start code. Example: units of 10 and 20 bytes give 14 + 24 = 38 bytes. Any
     * read past the end surfaces as ParserException.
     */
    public static GradientColorHolder parseHevcConfig(ParsableByteArray buffer) throws ParserException {
        try {
            // Skips the 21 bytes in front of the byte that holds the length size.
            buffer.skipBytes(21);
            // The low two bits give the NAL length size minus one: 3 means 4-byte lengths.
            int lengthSizeMinusOne = buffer.readUnsignedByte() & 3;
            int numberOfArrays = buffer.readUnsignedByte();
            int csdLength = 0;
            // Remembered so the second pass can rewind to the first array.
            int csdStartPosition = buffer.getPosition();
            for (int i = 0; i < numberOfArrays; i++) {
                // The first pass only sizes the output, so the array type byte is skipped.
                buffer.skipBytes(1);
                int numberOfNalUnits = buffer.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = buffer.readUnsignedShort();
                    csdLength += nalUnitLength + 4;
                    buffer.skipBytes(nalUnitLength);
                }
            }
            buffer.setPosition(csdStartPosition);
            byte[] csdBuffer = new byte[csdLength];
            int csdBufferPosition = 0;
            String codecs = null;
            int i2 = 0;
            while (i2 < numberOfArrays) {
                // The low 7 bits are the NAL unit type; the second pass needs it to find the SPS.
                int nalUnitType = buffer.readUnsignedByte() & 127;
                int numberOfNalUnits2 = buffer.readUnsignedShort();
                int j2 = 0;
                while (j2 < numberOfNalUnits2) {
                    int nalUnitLength2 = buffer.readUnsignedShort();
                    System.arraycopy(NalUnitUtil.NAL_START_CODE, 0, csdBuffer, csdBufferPosition, 4);
                    int csdBufferPosition2 = csdBufferPosition + 4;
                    System.arraycopy(buffer.getData(), buffer.getPosition(), csdBuffer, csdBufferPosition2, nalUnitLength2);
                    // Type 33 is the HEVC sequence parameter set; only the first unit of each such
                    // array sets the codec string, and codecs stays null if no SPS exists.
                    if (nalUnitType == 33 && j2 == 0) {
                        NalUnitUtil.H265SpsData sps = NalUnitUtil.parseH265SpsNalUnit(csdBuffer, csdBufferPosition2, nalUnitLength2 + csdBufferPosition2);
                        codecs = CodecSpecificDataUtil.buildHevcCodecString(sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc, sps.generalProfileCompatibilityFlags, sps.constraintBytes, sps.generalLevelIdc);
                    }
                    csdBufferPosition = csdBufferPosition2 + nalUnitLength2;
                    // Copying reads from the backing array without moving the position, so the
                    // unit is skipped here.
                    buffer.skipBytes(nalUnitLength2);
                    j2++;
                }
                i2++;
            }
            // With no NAL units the initialization data is null and not an empty list.
            return new GradientColorHolder((csdLength == 0 ? null : Collections.singletonList(csdBuffer)), lengthSizeMinusOne + 1, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }

    @Override
    public final BinarySearchSeeker.TimestampSearchResult getSeekPoint(ExtractorInput input, long timeUs) throws IOException {
        long firstSyncPosition = input.getPosition();
        long firstSyncUs = scanForSyncOffset(input);
        long firstSyncPacketPosition = input.getPeekPosition();
        // Skips at least one header's length past the first frame, so the second scan cannot match
        // it again.
        input.advancePeekPosition(Math.max(6, ((FlacStreamMetadata) this.data).minFrameSize));
        long secondSyncUs = scanForSyncOffset(input);
        long secondSyncPacketPosition = input.getPeekPosition();
        if (firstSyncUs <= timeUs && secondSyncUs > timeUs) {
            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(firstSyncPacketPosition);
        }
        if (secondSyncUs <= timeUs) {
            return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(secondSyncUs, secondSyncPacketPosition);
        }
        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(firstSyncUs, firstSyncPosition);
    }

    /**
     * Keys must arrive in non-decreasing order, or the argument check fails. When a key repeats,
     * the consumer gets the value that append is about to overwrite.
     */
    public final void appendValue(int key, Object value) {
        Object obj = this.data;
        boolean z = false;
        // The first append needs an empty array and then moves the cursor from -1 to 0.
        if (this.mode == -1) {
            Assertions.checkState(((SparseArray) obj).size() == 0);
            this.mode = 0;
        }
        SparseArray sparseArray = (SparseArray) obj;
        if (sparseArray.size() > 0) {
            int lastKey = sparseArray.keyAt(sparseArray.size() - 1);
            if (key >= lastKey) {
                z = true;
            }
            Assertions.checkArgument(z);
            if (lastKey == key) {
                ((Consumer) this.extra).accept(sparseArray.valueAt(sparseArray.size() - 1));
            }
        }
        sparseArray.append(key, value);
    }

    @Override
    public final void release() {
    }

    /**
     * Returns the value whose key is the largest one not above the given key, or the first value
     * if the key is below them all. The cursor in mode moves back and then forward, so lookups
     * close to the last one cost only a few steps. For example, with keys 0, 10 and 20, cursor 2
     * and key 15, the cursor moves back to 1 and stops there because 20 > 15.
     */
    public final Object getValueForKey(int key) {
        if (this.mode == -1) {
            this.mode = 0;
        }
        Object obj;
        while (true) {
            int i = this.mode;
            obj = this.data;
            if (i <= 0 || key >= ((SparseArray) obj).keyAt(i)) {
                break;
            }
            this.mode--;
        }
        while (this.mode < ((SparseArray) obj).size() - 1 && key >= ((SparseArray) obj).keyAt(this.mode + 1)) {
            this.mode++;
        }
        return ((SparseArray) obj).valueAt(this.mode);
    }

    /**
     * True only for a selector-based holder whose ColorStateList has state-dependent colors.
     */
    public final boolean isStateful2() {
        Object obj;
        return ((Shader) this.data) == null && (obj = this.extra) != null && ((ColorStateList) obj).isStateful();
    }

    /**
     * HEVC result: data holds the initialization data list, mode the NAL length size and extra the
     * codec string.
     */
    public GradientColorHolder(Object drawLine, int mode, Serializable drawLine2) {
        this.data = drawLine;
        this.mode = mode;
        this.extra = drawLine2;
    }

    /**
     * FLAC seeking: mode holds the 16-bit value that a frame's first two bytes must equal, and
     * extra receives each parsed sample number.
     */
    public GradientColorHolder(FlacStreamMetadata dataSourceBitArray, int maxReadLimit) {
        this.data = dataSourceBitArray;
        this.mode = maxReadLimit;
        this.extra = new FlacFrameReader.SampleNumberHolder();
    }

    /**
     * Extra holds a thread-safe pool of up to 150 objects, created by a RetryCallback that refers
     * back to this holder.
     */
    public GradientColorHolder(ReuseTracker onReuseUsed) {
        this.extra = FactoryPools.threadSafe(150, new RetryCallback(12, this));
        this.data = onReuseUsed;
    }

    /**
     * Starts with an empty SparseArray and cursor -1; the consumer receives values replaced by
     * duplicate keys.
     */
    public GradientColorHolder(Consumer signal) {
        this.data = new SparseArray();
        this.extra = signal;
        this.mode = -1;
    }

    // Advances the peek position to the next frame whose header matches the sync marker;
    // returns that frame's sample number, or the total sample count near the end of the input.
    public final long scanForSyncOffset(ExtractorInput input) throws IOException {
        while (true) {
            long peekPosition2 = input.getPeekPosition();
            // Stops scanning within 6 bytes of the end, where no full frame start is looked for.
            if (peekPosition2 >= input.getLength() - 6L) {
                break;
            }
            FlacStreamMetadata dataSourceBitArray = (FlacStreamMetadata) this.data;
            int headerMask = this.mode;
            FlacFrameReader.SampleNumberHolder sampleHolder = (FlacFrameReader.SampleNumberHolder) this.extra;
            long prevPeekPosition = input.getPeekPosition();
            byte[] syncBytes = new byte[2];
            input.peekFully(syncBytes, 0, 2);
            // Compares the first two peeked bytes as a big-endian 16-bit value.
            if (((syncBytes[1] & 255) | ((syncBytes[0] & 255) << 8)) == headerMask) {
                ParsableByteArray frame = new ParsableByteArray(16);
                System.arraycopy(syncBytes, 0, frame.getData(), 0, 2);
                int frameBytesRead = 0;
                // Peeks up to 14 more header bytes; at end of input (-1) the header is checked
                // with the bytes it has.
                while (frameBytesRead < 14) {
                    int endOffset = input.peek(frame.getData(), 2 + frameBytesRead, 14 - frameBytesRead);
                    if (endOffset == -1) {
                        break;
                    }
                    frameBytesRead += endOffset;
                }
                frame.setLimit(frameBytesRead);
                // Returns the peek position to the candidate's start, so a failed header check
                // moves on by one byte and skips nothing.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (prevPeekPosition - input.getPosition()));
                if (FlacFrameReader.checkAndReadFrameHeader(frame, dataSourceBitArray, headerMask, sampleHolder)) {
                    // On success the loop breaks before advancing, so the peek position stays at
                    // the start of the found frame.
                    break;
                }
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (prevPeekPosition - input.getPosition()));
            }
            input.advancePeekPosition(1);
        }
        // Near the end the peek position jumps to the end, and the total sample count stands in
        // for a frame's number.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return ((FlacStreamMetadata) this.data).totalSamples;
        }
        return ((FlacFrameReader.SampleNumberHolder) this.extra).sampleNumber;
    }

    /**
     * Data holds the loader, mode the image index and extra the URL. A bitmap is cached only if
     * its URL has no entry yet, and a null bitmap marks the URL as failed.
     */
    public final void putBitmapAndNotify(Bitmap bitmap) {
        ImageLoader loader = (ImageLoader) this.data;
        int index = this.mode;
        String url = (String) this.extra;
        loader.getClass();
        BitmapCache cache = BitmapCache.getInstance();
        cache.getClass();
        if (!(url == null || bitmap == null)) {
            if (cache.get(url) == null) {
                ((LruCache) cache.memoryCache).put(url, bitmap);
            }
        } else if (bitmap == null) {
            ((Set) cache.failedKeys).add(url);
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().post(new LoaderTask(loader, index, 10));
    }

    /**
     * Returns true only when a stateful selector gives a new color for the states; the new color
     * is then stored in mode.
     */
    public final boolean updateStateColor(int[] stateSet) {
        if (isStateful2()) {
            ColorStateList csl = (ColorStateList) this.extra;
            int newColor = csl.getColorForState(stateSet, csl.getDefaultColor());
            if (newColor != this.mode) {
                this.mode = newColor;
                return true;
            }
        }
        return false;
    }
}
