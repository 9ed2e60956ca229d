/*
 * Holds the alarm list that Gson fills from the "alarms" key, and can turn it into a schedule
 * list. getListAlarmWithId puts an alarm two minutes from now first with id 1, then renumbers the
 * configured alarms by position. Parcel support is written by hand as a presence flag, a count and
 * then each AlarmModel, and createFromParcel must read in that same order.
 */
package aistudio.aiheadshot.aiart.alarm.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Keep
data class AlarmConfig(
    @SerializedName("alarms")
    val listAlarms: List<AlarmModel>? = null
) : Parcelable {

    fun getListAlarmWithId(): List<AlarmModel> {
        val list = mutableListOf<AlarmModel>()
        val formatter = SimpleDateFormat("HH:mm")
        // Adds 120 000 ms. For example, 23:59 becomes 00:01, and only the hour and minute are
        // kept.
        val time = (Calendar.getInstance().time.time + (120*1000)) // + 2 min
        val timeAlarm = formatter.format(Date(time)).split(":")
        list.add(
            AlarmModel(
                hour = timeAlarm[0].toInt(), min = timeAlarm[1].toInt(), alarmId = 1
            )
        )
        listAlarms?.forEach {
            // Changes the configured models in place: positions 0, 1 and 2 get ids 10, 20 and 30,
            // which stay apart from the id 1 of the added alarm.
            it.alarmId = ((listAlarms.indexOf(it) + 1) * 10).toLong()
            list.add(it)
        }
        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 stands for a null list; 1 is followed by the size and the items.
        if (listAlarms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listAlarms.size)
            for (alarm in listAlarms) {
                alarm.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlarmConfig> {
        override fun createFromParcel(parcel: Parcel): AlarmConfig {
            // a leading 0 marks a null list
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val alarms = ArrayList<AlarmModel>(size)
                repeat(size) {
                    alarms.add(AlarmModel.CREATOR.createFromParcel(parcel))
                }
                alarms
            }
            return AlarmConfig(list)
        }

        override fun newArray(size: Int): Array<AlarmConfig?> {
            return arrayOfNulls(size)
        }
    }
}
