/*
 * Lets Android rebuild the range seek bar's saved state from a Parcel by handing the parcel to the
 * state's own constructor, and sizes arrays of that state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBarSavedState;

/**
 * Parcel creator of the range seek bar's saved state.
 */
public final class SavedStateCreator implements Parcelable.Creator<RangeSeekBarSavedState> {

    @Override
    public final RangeSeekBarSavedState createFromParcel(Parcel in) {
        return new RangeSeekBarSavedState(in);
    }

    @Override
    public final RangeSeekBarSavedState[] newArray(int size) {
        return new RangeSeekBarSavedState[size];
    }
}
