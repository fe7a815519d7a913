/*
 * RuntimeException whose kind field selects its message and stack behaviour; each constructor sets
 * kind, either to a fixed value or to one the caller gives.
 */
package unnamed;

import android.os.Parcel;

public class CompositeException extends RuntimeException {

    public int kind;

    public CompositeException(String str, Parcel parcel) {
        super(str + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        kind = 4;
    }

    public CompositeException(String str) {
        this(str, 3);
    }

    /**
     * A value of 1 gives the release message, 2 gives the foreground-mode message, and any other
     * value gives the surface message.
     */
    public CompositeException(int i) {
        super(i != 1
                ? i != 2 ? "Detaching surface timed out." : "Setting foreground mode timed out."
                : "Player release timed out.");
        kind = 8;
    }

    /**
     * Wraps any exception thrown by the factory, checked or runtime, in a kind 7 instance that
     * keeps it as the cause.
     */
    public static Object callUnchecked(Factory call) {
        try {
            return call.create();
        } catch (Exception e) {
            throw new CompositeException(7, e);
        }
    }

    public CompositeException(int i, String str, Throwable th) {
        super(str, th);
        kind = i;
    }

    public CompositeException(int i, Throwable th) {
        super(th);
        kind = i;
    }

    /**
     * Throwable's constructor calls this before kind is assigned, so construction always takes the
     * default branch; kind 11 skips stack capture only on later explicit calls.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        switch (kind) {
            case 11:
                getErrorMessage();
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    @Override
    public final String getMessage() {
        switch (kind) {
            case 10:
                return "Chain of Causes for CompositeException In Order Received =>";
            default:
                return super.getMessage();
        }
    }

    public CompositeException(String str, int i) {
        super(str);
        kind = i;
    }

    public CompositeException(int i, int i2) {
        super();
        kind = i;
    }

    private final synchronized void getErrorMessage() {
    }
}
