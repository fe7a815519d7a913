/*
 * Keeps a range seek bar's values across view state saving. writeToParcel writes the superclass
 * state and then six fields, and the Parcel constructor reads them back in the same order, so the
 * two must change together. The Parcelable constructor wraps the superclass state before the
 * fields are filled, and CREATOR is the factory used to rebuild instances from a parcel.
 */
package com.jalvomex.photomusic.view.rangeseekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.SavedStateCreator;

public class RangeSeekBarSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<RangeSeekBarSavedState> CREATOR = new SavedStateCreator();
    public float minValue;
    public float maxValue;
    public float position;
    public int thumbIndex;
    public float progressLeft;
    public float progressRight;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.minValue);
        parcel.writeFloat(this.maxValue);
        parcel.writeFloat(this.position);
        parcel.writeInt(this.thumbIndex);
        parcel.writeFloat(this.progressLeft);
        parcel.writeFloat(this.progressRight);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch would shift every
     * later value.
     */
    public RangeSeekBarSavedState(Parcel parcel) {
        super(parcel);
        this.minValue = parcel.readFloat();
        this.maxValue = parcel.readFloat();
        this.position = parcel.readFloat();
        this.thumbIndex = parcel.readInt();
        this.progressLeft = parcel.readFloat();
        this.progressRight = parcel.readFloat();
    }

    public RangeSeekBarSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
