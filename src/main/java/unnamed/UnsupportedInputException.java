package unnamed;

/**
 * Checked exception whose message names the unhandled input format.
 */
public final class UnsupportedInputException extends Exception {


	public UnsupportedInputException(final InputFormat format) {
		super("Unhandled input format: "+format);
	}
}
