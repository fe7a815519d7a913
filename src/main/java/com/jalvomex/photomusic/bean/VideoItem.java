package com.jalvomex.photomusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BeanCreator;

public class VideoItem extends MediaItem {
    public static final Parcelable.Creator<VideoItem> CREATOR = new BeanCreator(21);
    public long size;
    public String thumbnailPath;

    /**
     * The int id widens to long. The base fields go through the super constructor first.
     */
    public VideoItem(int id, String title, String path, String album, long size, String thumbnailPath, long duration) {
        super(id, title, path, album, duration);
        this.size = size;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.size);
        dest.writeString(this.thumbnailPath);
    }

    /**
     * Leaves size at 0 and thumbnailPath null.
     */
    public VideoItem(long id, String title, String path, String album, long duration) {
        super(id, title, path, album, duration);
    }

    public VideoItem(Parcel in) {
        super(in);
        this.size = in.readLong();
        this.thumbnailPath = in.readString();
    }
}
