/*
 * Base class for the parcelable media beans. It holds id, title, album, path and duration, and
 * writes them to a Parcel that each subclass extends after calling the parent first.
 */
package com.jalvomex.photomusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MediaItem implements Parcelable {
    public long duration;
    public long id;
    public String title;
    public String album;
    public String path;

    public MediaItem(long id, String title, String path, String album, long duration) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.album = album;
        this.duration = duration;
    }

    /**
     * Reads id, title, album, path, duration in the order writeToParcel writes them, which differs
     * from the constructor's argument order of title, path, album.
     */
    public MediaItem(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.album = in.readString();
        this.path = in.readString();
        this.duration = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.album);
        dest.writeString(this.path);
        dest.writeLong(this.duration);
    }

    public MediaItem() {
    }

}
