/*
 * A media item with a selection flag, parcelled as the parent fields followed by one byte.
 */
package com.jalvomex.photomusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BeanCreator;

public class SelectableItem extends MediaItem {
    public static final Parcelable.Creator<SelectableItem> CREATOR = new BeanCreator(19);
    public boolean isSelected = false;

    public SelectableItem(long id, String path, String album, long duration) {
        // The title is always the empty string for these items.
        super(id, "", path, album, duration);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is one byte, 1 for true, and SelectableItem(Parcel) reads it back after the
        // parent fields.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public SelectableItem(Parcel in) {
        super(in);
        this.isSelected = in.readByte() != 0;
    }
}
