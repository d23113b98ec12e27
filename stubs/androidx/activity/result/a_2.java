// Stand-in for AndroidX Activity's ActivityResult (renamed): a result code and its data, parcelable.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public final Intent h;
    public final int g;

    public a_2(Intent data, int resultCode) {
        h = data;
        g = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(g);
        out.writeParcelable(h, flags);
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            int code = in.readInt();
            return new a_2(in.readParcelable(Intent.class.getClassLoader()), code);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
