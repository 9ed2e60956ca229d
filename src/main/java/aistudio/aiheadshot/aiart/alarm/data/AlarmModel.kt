/*
 * Describes one alarm: hour, minute, texts, image addresses and id, filled by Gson from the keys
 * shown and passed between components as a Parcelable. writeToParcel and CREATOR must stay in
 * step, using two ints, five strings and one long in constructor order. isEnable is declared in
 * the class body, so it is not parcelled and is left out of the generated equals, copy and
 * toString.
 */
package aistudio.aiheadshot.aiart.alarm.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlarmModel(
    @SerializedName("hour")
    var hour: Int = 0,
    @SerializedName("min")
    var min: Int = 0,
    @SerializedName("app_feature")
    var titleAlarm: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("content")
    var content: String = "",
    @SerializedName("image_before")
    var imageBefore: String = "",
    @SerializedName("image_after") var imageAfter: String = "",
    @SerializedName("id") var alarmId: Long = 0,
) : Parcelable {
    /**
     * Defaults to false, and a copy rebuilt from a parcel always comes back false.
     */
    var isEnable = false

    /**
     * The hash depends only on alarmId, while the generated equals still compares every
     * constructor property. For example, two models with id 10 and different titles hash the same
     * but are not equal.
     */
    override fun hashCode(): Int {
        return alarmId.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hour)
        parcel.writeInt(min)
        parcel.writeString(titleAlarm)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imageBefore)
        parcel.writeString(imageAfter)
        parcel.writeLong(alarmId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmModel> {
        /**
         * Reads values in exactly the order they were written. Each string is asserted non-null
         * with !!, so a null read from the parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AlarmModel {
            return AlarmModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<AlarmModel?> {
            return arrayOfNulls(size)
        }
    }
}
