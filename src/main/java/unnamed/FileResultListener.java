package unnamed;

/**
 * Told the file (its path) chosen in a file manager.
 */
public interface FileResultListener {
    void onFileChosen(Object result);
}
