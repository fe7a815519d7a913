/*
 * Models an audio track as a Parcelable media item, adding album, artist, content URI, track
 * number, timing, MIME type and three flags to the MediaItem fields. CREATOR rebuilds it from a
 * Parcel, and the reading constructor must consume fields in exactly the order writeToParcel emits
 * them. copy returns a shallow duplicate.
 */
package com.jalvomex.photomusic.bean;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import unnamed.BeanCreator;

/**
 * A track. Bundled and device tracks leave isLocked false; a locked track is one kept by file
 * name (artistName) in the "online_music" folder, titled from albumName. isSelected marks a track
 * whose cover is read from contentUri. dateAdded doubles as the album-art id and durationMs holds
 * the length in ms.
 */
public class AudioItem extends MediaItem implements Cloneable {
    public static final Parcelable.Creator<AudioItem> CREATOR = new BeanCreator(20);
    public String albumName;
    public String artistName;
    public Uri contentUri;
    public long dateAdded;
    public long durationMs;
    public boolean isFavorite = false;
    public boolean isSelected = false;
    public boolean isLocked = false;
    public String mimeType;
    public int trackNumber;

    public AudioItem(long id, String title, String path, long dateAdded, long durationMs) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.dateAdded = dateAdded;
        this.durationMs = durationMs;
        // The URI is the external audio collection with id appended, so id must be a MediaStore
        // row id; for id 42 the URI ends in /42.
        this.contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
    }

    public final AudioItem copy() {
        try {
            // The class implements Cloneable, so this returns a shallow copy whose strings and
            // contentUri are shared with the original.
            return (AudioItem) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // This fallback keeps only id, title, path, dateAdded and durationMs, and rebuilds
            // contentUri from id.
            return new AudioItem(this.id, this.title, this.path, this.dateAdded, this.durationMs);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parent writes its five fields first, and AudioItem(Parcel) reads in this same order,
        // so any field added here must be read at the same place there.
        super.writeToParcel(dest, flags);
        dest.writeString(this.albumName);
        dest.writeString(this.artistName);
        dest.writeParcelable(this.contentUri, flags);
        dest.writeInt(this.trackNumber);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.durationMs);
        dest.writeString(this.mimeType);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isLocked ? 1 : 0));
        // The parent already wrote duration; it is written again last and read back last, so the
        // second value is the one that ends up in the field.
        dest.writeLong(this.duration);
    }

    public AudioItem(Parcel in) {
        super(in);
        this.albumName = in.readString();
        this.artistName = in.readString();
        this.contentUri = in.readParcelable(Uri.class.getClassLoader());
        this.trackNumber = in.readInt();
        this.dateAdded = in.readLong();
        this.durationMs = in.readLong();
        this.mimeType = in.readString();
        this.isFavorite = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isLocked = in.readByte() != 0;
        this.duration = in.readLong();
    }

    /**
     * Leaves id at 0, contentUri null and both durations at 0.
     */
    public AudioItem(String title, String path, boolean isSelected) {
        this.title = title;
        this.path = path;
        this.isSelected = isSelected;
    }
}
