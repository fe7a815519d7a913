package unnamed;

/**
 * Frame generation stopped because the storage holds too little free space.
 */
public final class DiskFullException extends CreateException {
    public DiskFullException(String message, boolean fatal) {
        super(message, fatal);
    }
}
