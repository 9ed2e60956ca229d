/*
 * Bundles the input for one generation request: the source image string, the chosen CartoonAI
 * style, a gender string and image dimensions, so it can pass between Android components as a
 * Parcelable.
 */
package aistudio.aiheadshot.aiart.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DataAiGenerate extends Representation implements Parcelable, Cloneable {

    public static final Creator<DataAiGenerate> CREATOR = new Creator<DataAiGenerate>() {
        @Override
        public DataAiGenerate createFromParcel(Parcel in) {
            return new DataAiGenerate(in);
        }

        @Override
        public DataAiGenerate[] newArray(int size) {
            return new DataAiGenerate[size];
        }
    };
    public String imageBefore;
    public CartoonAI cartoonAISelected;
    public String gender;
    /**
     * Width and height stay 0 until callers set them or a Parcel supplies them.
     */
    public int imageWidth=0;
    public int imageHeight=0;
    public DataAiGenerate(){}
    /**
     * Reads in the order writeToParcel writes; the nested style is rebuilt through CartoonAI's own
     * Parcel code, so its unparcelled fields reset to defaults.
     */
    public DataAiGenerate(Parcel in) {
        imageBefore = in.readString();
        cartoonAISelected = in.readParcelable(CartoonAI.class.getClassLoader());
        gender = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(imageBefore);
        dest.writeParcelable(cartoonAISelected, flags);
        dest.writeString(gender);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
    }

    @Override
    public DataAiGenerate clone() {
        try {
            DataAiGenerate clone = (DataAiGenerate) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
