/*
 * Carries an activity's result code and an optional result Intent as an immutable value that can
 * be written to and rebuilt from a Parcel. The parcel constructor reads in the same order that
 * writeToParcel writes: the code, then a 0/1 presence flag, then the Intent only when the flag is
 * 1.
 */
package app.activityresult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    public static final Creator<ActivityResult> CREATOR =
            new Creator<ActivityResult>() {
                @Override
                public ActivityResult createFromParcel(Parcel parcel) {
                    return new ActivityResult(parcel);
                }

                @Override
                public ActivityResult[] newArray(int size) {
                    return new ActivityResult[size];
                }
            };

    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // A flag of 0 means no Intent was written, so nothing more is read. Any other value makes
        // it read an Intent from the parcel.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(resultCode);
        out.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(out, flags);
        }
    }

    @Override
    public String toString() {
        // Known codes print as their constant names and any other code prints as its number, so a
        // code of 5 prints as "5".
        String resultCodeStr = resultCode == Activity.RESULT_OK
                ? "RESULT_OK"
                : resultCode == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(resultCode);
        return new StringBuilder("ActivityResult{")
                .append("resultCode=").append(resultCodeStr)
                .append(", data=").append(data)
                .append('}')
                .toString();
    }
}
