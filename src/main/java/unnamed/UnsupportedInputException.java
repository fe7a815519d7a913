/*
 * Checked exception for an audio input format that cannot be handled; the format is included in
 * the message.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

public final class UnsupportedInputException extends Exception {


	public UnsupportedInputException(final AudioFormat format) {
		super("Unhandled input format: "+format);
	}
}
