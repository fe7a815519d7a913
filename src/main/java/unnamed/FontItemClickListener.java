package unnamed;

/**
 * A callback holder whose kind picks the role. Kind 12: the pool of spare WriteLocks
 * (WriteLockPool). Kind 28: a font tap in TextAlignFragment. Kind 29: holds the activity a rename
 * reports to, as target.
 */
public final class FontItemClickListener extends WriteLockPool {
    public final int kind;
    public final Object target;

    public FontItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public FontItemClickListener(int kind) {
        this(kind, null);
    }

    /**
     * Kind 28: the font at position was tapped in TextAlignFragment's list (target). It becomes
     * the selected font and goes to the fragment's callback for its sticker.
     */
    public final void onItemClick(int position) {
        switch (this.kind) {
            case 28: {
                TextAlignFragment fragment = (TextAlignFragment) this.target;
                if (position < 0 || position >= fragment.fontList.size()) {
                    return;
                }
                fragment.selectedFontIndex = position;
                if (fragment.fontAdapter != null) {
                    fragment.fontAdapter.selectedIndex = position;
                    fragment.fontAdapter.notifyDataSetChanged();
                }
                if (fragment.taskCallback != null) {
                    fragment.taskCallback.apply(ColorCallback.FONT, fragment.textSticker, fragment.fontList.get(position));
                }
                return;
            }
            default:
                return;
        }
    }
}
