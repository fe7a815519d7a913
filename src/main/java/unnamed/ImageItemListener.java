package unnamed;

/**
 * Told which image row of a gallery or project list was tapped.
 */
public interface ImageItemListener {
    void onItemClick(int position);
}
