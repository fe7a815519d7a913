/*
 * Pairs an integer type with an array of color values, kept and returned as the same array
 * reference, so callers share it.
 */
package com.alnerio.ex.textsticker.text;

public class ColorItem {
    private int[] colors;
    private int type;

    public ColorItem(int type, int[] colors) {
        this.type = type;
        this.colors = colors;
    }

    public int[] getColors() {
        return colors;
    }

    public int getType() {
        return type;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setType(int type) {
        this.type = type;
    }
}
