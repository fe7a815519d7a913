/*
 * Audio processor that turns six input encodings into 16-bit PCM. onConfigure accepts them and
 * sets a 16-bit output format. queueInput sizes an output buffer from the input byte count,
 * converts every sample in the input range and then consumes all of the input. Input that is
 * already encoding 2 returns AudioFormat.NOT_SET, which leaves this processor inactive.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;
import com.google.android.exoplayer2.util.Util;

/**
 * Converts PCM audio in other encodings to 16-bit PCM.
 */
public final class PcmEncodingConverter extends BaseAudioProcessor {

    /**
     * Scale factor used to convert float samples, clamped to [-1, 1], to 16-bit values.
     */
    private static final float PCM_32_BIT_INT_TO_PCM_16_BIT_SCALE = 32767.0f;

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat)
            throws UnhandledAudioFormatException {
        int sourceEncoding = inputAudioFormat.encoding;
        if (sourceEncoding != 3
                && sourceEncoding != 2
                && sourceEncoding != 268435456
                && sourceEncoding != 536870912
                && sourceEncoding != 805306368
                && sourceEncoding != 4) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        // Encoding 2 is also the output encoding, so that input needs no conversion.
        return sourceEncoding == 2
                ? AudioFormat.NOT_SET
                : new AudioFormat(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
    }

    @Override
    public final void queueInput(ByteBuffer src) {
        // Reads use absolute indexes, so the source position moves only at the end, when it is set
        // to the limit to mark all input as consumed.
        int position = src.position();
        int limit = src.limit();
        int offset = limit - position;
        int outputSize;
        switch (inputAudioFormat.encoding) {
            case 3:
                // Each input byte becomes two output bytes: 100 bytes in give 200 out.
                outputSize = 2 * offset;
                break;
            case 4:
                // Each 4-byte float becomes 2 bytes: 100 bytes in give 50 out.
                outputSize = offset / 2;
                break;
            case 268435456:
                // Each 2-byte sample stays 2 bytes.
                outputSize = offset;
                break;
            case 536870912:
                // Each 3-byte group becomes 2 bytes: 99 bytes in give 66 out.
                outputSize = (offset / 3) * 2;
                break;
            case 805306368:
                // Each 4-byte group becomes 2 bytes.
                outputSize = offset / 2;
                break;
            default:
                throw new IllegalStateException();
        }
        // Gets an output buffer of at least outputSize bytes, which becomes the processor's
        // pending output.
        ByteBuffer buffer = replaceOutputBuffer(outputSize);
        switch (inputAudioFormat.encoding) {
            case 3:
                while (position < limit) {
                    // The low byte of the 16-bit sample is zero.
                    buffer.put((byte) 0);
                    // The unsigned 8-bit sample becomes the signed high byte.
                    buffer.put((byte) ((src.get(position) & 0xFF) - 128));
                    position++;
                }
                break;
            case 4:
                while (position < limit) {
                    // Clamps to [-1, 1] and scales, so 0.5f gives 16383 (0x3FFF), written low byte
                    // 0xFF first and then high byte 0x3F.
                    short sample = (short) (int) (Util.constrainValue(src.getFloat(position), -1.0f, 1.0f) * PCM_32_BIT_INT_TO_PCM_16_BIT_SCALE);
                    buffer.put((byte) (sample & 0xFF));
                    buffer.put((byte) (sample >> 8 & 0xFF));
                    position += 4;
                }
                break;
            case 268435456:
                while (position < limit) {
                    // Writes each byte pair in reverse order, swapping the byte order of every
                    // sample.
                    buffer.put(src.get(position + 1));
                    buffer.put(src.get(position));
                    position += 2;
                }
                break;
            case 536870912:
                while (position < limit) {
                    // Keeps bytes 1 and 2 of each 3-byte group and drops byte 0.
                    buffer.put(src.get(position + 1));
                    buffer.put(src.get(position + 2));
                    position += 3;
                }
                break;
            case 805306368:
                while (position < limit) {
                    // Keeps bytes 2 and 3 of each 4-byte group and drops bytes 0 and 1.
                    buffer.put(src.get(position + 2));
                    buffer.put(src.get(position + 3));
                    position += 4;
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) src).position(src.limit());
        ((Buffer) buffer).flip();
    }
}
