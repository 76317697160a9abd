package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.OpenHoursModel
import com.google.gson.annotations.SerializedName

data class OpenHoursModelStorage(
    @SerializedName("titleRu")
    private val titleRu: String?,
    @SerializedName("titleEng")
    private val titleEng: String?,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("workTimeIntervals")
    private val workTimeIntervalModel: List<WorkTimeIntervalModelStorage>?,
) : Parcelable {
    fun toDomain() = OpenHoursModel(
        titleRu = titleRu.orEmpty(),
        titleEng = titleEng.orEmpty(),
        type = type.orEmpty(),
        workTimeIntervalModel = workTimeIntervalModel?.map { it.toDomain() } ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleRu)
        parcel.writeString(titleEng)
        parcel.writeString(type)
        // 0 marks a null list, otherwise 1 is followed by the size and the items
        if (workTimeIntervalModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workTimeIntervalModel.size)
            // Each interval writes its fields directly, with no type marker before them, so the
            // reader must call the nested CREATOR itself. Two intervals give 1, 2, then three
            // strings per interval.
            for (interval in workTimeIntervalModel) {
                interval.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OpenHoursModelStorage>
    {
        /**
         * Reads in write order: three strings, the presence flag, then the count and the
         * intervals. Any read out of order shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): OpenHoursModelStorage = with(parcel) {
            OpenHoursModelStorage(
                titleRu = readString(),
                titleEng = readString(),
                type = readString(),
                workTimeIntervalModel = if (readInt() == 0) {
                    null
                } else {
                    val count = readInt()
                    // A count of 0 still yields an empty, non-null list, which stays distinct from
                    // a flag of 0.
                    val intervals = ArrayList<WorkTimeIntervalModelStorage>(count)
                    repeat(count) {
                        // Consumes exactly the three strings that this interval's writeToParcel
                        // wrote.
                        intervals.add(WorkTimeIntervalModelStorage.CREATOR.createFromParcel(parcel))
                    }
                    intervals
                }
            )
        }

        override fun newArray(size: Int): Array<OpenHoursModelStorage?> = arrayOfNulls(size)
    }

    data class WorkTimeIntervalModelStorage(
        @SerializedName("daysRu")
        private val daysRu: String?,
        @SerializedName("daysEng")
        private val daysEng: String?,
        @SerializedName("time")
        private val time: String?,
    ): Parcelable
    {
        fun toDomain() = OpenHoursModel.WorkTimeIntervalModel(
            daysRu = daysRu.orEmpty(),
            daysEng = daysEng.orEmpty(),
            time = time.orEmpty(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(daysRu)
            parcel.writeString(daysEng)
            parcel.writeString(time)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WorkTimeIntervalModelStorage>
        {
            override fun createFromParcel(parcel: Parcel): WorkTimeIntervalModelStorage = with(parcel) {
                WorkTimeIntervalModelStorage(
                    daysRu = readString(),
                    daysEng = readString(),
                    time = readString()
                )
            }

            override fun newArray(size: Int): Array<WorkTimeIntervalModelStorage?> = arrayOfNulls(size)
        }
    }
}
