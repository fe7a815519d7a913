package unnamed;

/**
 * The answer to a remove-item question: removeItem when confirmed, clearPending otherwise.
 */
public interface ItemActionListener {
    void clearPending();

    void removeItem();
}
