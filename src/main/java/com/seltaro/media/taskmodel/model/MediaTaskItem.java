/*
 * Media file entry that sorts by name and writes its fields to a Parcel. Creating instances from a
 * Parcel is delegated to a BeanCreator.
 */
package com.seltaro.media.taskmodel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.BeanCreator;
import unnamed.MediaFile;

public class MediaTaskItem extends MediaFile implements Comparable, Parcelable, Serializable {
    @Override
    public final int compareTo(Object obj) {
        // The argument is cast, so comparing with a non-MediaTaskItem throws ClassCastException,
        // and a null name throws NullPointerException.
        return name.compareTo(((MediaTaskItem) obj).name);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes seven fields in the order name, path, folder, mimeType, id, duration,
        // dateModified; a reader must take them back in the same order.
        parcel.writeString(this.name);
        parcel.writeString(this.path);
        parcel.writeString(this.folder);
        parcel.writeString(this.mimeType);
        parcel.writeLong(this.id);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.dateModified);
    }

    public static final Parcelable.Creator<MediaTaskItem> CREATOR = new BeanCreator(18);
}
