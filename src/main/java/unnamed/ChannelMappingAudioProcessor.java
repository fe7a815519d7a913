package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * An audio processor that applies a mapping from input channels onto specified output channels.
 */
public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {

    /**
     * Set by the caller. It is read by onConfigure and becomes active only on flush.
     */
    public int[] pendingChannelMap;

    public int[] channelMap;

    /**
     * Clears both the pending and the active channel map.
     */
    @Override
    public final void onReset() {
        channelMap = null;
        pendingChannelMap = null;
    }

    /**
     * Makes the pending channel map the active one.
     */
    @Override
    public final void onFlush() {
        // queueInput uses channelMap, so input queued before a flush still uses the older map.
        channelMap = pendingChannelMap;
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        int[] channelMap = pendingChannelMap;
        if (channelMap == null) {
            return AudioFormat.NOT_SET;
        }
        // Only encoding 2 is accepted, which matches the 2-byte sample reads in queueInput.
        if (inputFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputFormat);
        }
        // An identity map with the same channel count returns NOT_SET. For 2 input channels, {0,1}
        // gives NOT_SET, while {1,0} or {0} gives an active output format.
        boolean active = inputFormat.channelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channelIndex = channelMap[i];
            if (channelIndex >= inputFormat.channelCount) {
                throw new UnhandledAudioFormatException(inputFormat);
            }
            active |= channelIndex != i;
        }
        return active ? new AudioFormat(inputFormat.sampleRate, channelMap.length, 2)
                : AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        // Assume that the output is going to be set to the value returned by onConfigure, so channelMap
        // must not be null.
        int[] channelMap = this.channelMap;
        Objects.requireNonNull(channelMap);

        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // For example, stereo 4-byte frames with map {1} give 2-byte output frames, so 400 input
        // bytes become 100 frames and 200 output bytes.
        int numOfFrames = (limit - position) / inputAudioFormat.bytesPerFrame;
        int outputSize = numOfFrames * outputAudioFormat.bytesPerFrame;
        ByteBuffer stagedBuffer = replaceOutputBuffer(outputSize);
        while (position < limit) {
            for (int channelIndex : channelMap) {
                // Absolute reads pick channel channelIndex at byte offset 2*channelIndex within
                // the frame, without moving the input position.
                stagedBuffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        // Marks all input as consumed.
        inputBuffer.position(limit);
        stagedBuffer.flip();
    }
}
