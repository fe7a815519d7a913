package unnamed;

/**
 * Callbacks of a picker panel: a picked value, a picked sticker (its asset path), and the panel
 * being closed.
 */
public interface ValueCallback {
    void onValue(Object value);

    void onAssetStickerSelected(String assetPath);

    void onFinished();
}
