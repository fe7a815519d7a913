package com.jalvomex.photomusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BeanCreator;

public class VideoItem extends MediaItem {
    public static final Parcelable.Creator<VideoItem> CREATOR = new BeanCreator(21);
    /**
     * The length in ms, as the studio list and the editor checks read it.
     */
    public long size;
    public String resolution;
    public long createdDate;
    /** Checked in the older version's studio list (not parcelled). */
    public boolean selected;

    /**
     * The int id widens to long. The base fields go through the super constructor first.
     */
    public VideoItem(int id, String title, String path, String album, long duration, String resolution, long createdDate) {
        super(id, title, path, album, duration);
        this.size = duration;
        this.resolution = resolution;
        this.createdDate = createdDate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.size);
        dest.writeString(this.resolution);
        dest.writeLong(this.createdDate);
    }

    /**
     * Leaves size and createdDate at 0 and resolution null.
     */
    public VideoItem(long id, String title, String path, String album, long duration) {
        super(id, title, path, album, duration);
    }

    public VideoItem(Parcel in) {
        super(in);
        this.size = in.readLong();
        this.resolution = in.readString();
        this.createdDate = in.readLong();
    }
}
