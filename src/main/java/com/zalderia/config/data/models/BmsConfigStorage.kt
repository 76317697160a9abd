/*
 * Holds the app configuration as parsed from JSON, where Gson fills the fields by the names in the
 * SerializedName annotations, and turns it into the domain BmsConfig. The same object can travel
 * through an Android Parcel. writeToParcel emits the fields in a fixed order, and the nested
 * creator reads them back in exactly that order, so adding, removing or reordering a field means
 * changing both sides together. Nested values delegate to their own writeToParcel and CREATOR, and
 * lists are written as a count followed by that many records.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.BmsConfig
import com.google.gson.annotations.SerializedName
import app.config.mapping.FeaturesConfigMapper

internal data class BmsConfigStorage (
    @SerializedName("params")
    private val params: ConfigParamsStorage,
    @SerializedName("modules")
    private val modules: List<ConfigModuleStorage>,
    @SerializedName("bottomMenuModules")
    private val bottomMenuModules: List<String>,
    @SerializedName("moreMenuModules")
    private val moreMenuModules: List<String>?,
    @SerializedName("karofilms")
    private val karoFilms: KaroFilmsStorage?,
    @SerializedName("contacts")
    private val contacts: ContactsModelStorage?,
    @SerializedName("openHours")
    private val openHours: List<OpenHoursModelStorage>?,
    @SerializedName("temporarilyClosed")
    private val temporarilyClosed: TemporarilyClosedPartnersStorage?,
    @SerializedName("onboarding")
    private val onBoarding: List<OnBoardingModelStorage>?,
    @SerializedName("extra_fields")
    private val extraFields: List<ProfileExtraFieldsStorage>?,
    @SerializedName("reviewQuestions")
    private val reviewQuestions: List<ReviewQuestionStorage>?,
    @SerializedName("features")
    private val features: FeaturesStorage?,
) : Parcelable {
    /**
     * Absent optional lists become empty lists, so the domain config never receives null for them.
     * karoFilms, contacts and temporarilyClosed stay null when missing, and features is handed to
     * the mapper even when it is null.
     */
    fun toDomainConfig(): BmsConfig = BmsConfig(
        params = params.toConfig(),
        modules = modules.map(ConfigModuleStorage::toDomainModule),
        bottomMenuModules = bottomMenuModules,
        karoFilms = karoFilms?.toKaroFilmsModel(),
        contacts = contacts?.toContactsModel(),
        openHours = openHours?.map(OpenHoursModelStorage::toDomain) ?: emptyList(),
        temporarilyClosed = temporarilyClosed?.toTemporarilyClosedPartners(),
        onBoarding = onBoarding?.map(OnBoardingModelStorage::toOnBoardingModel) ?: emptyList(),
        moreMenuModules = moreMenuModules ?: emptyList(),
        profileExtraFields = extraFields?.map(ProfileExtraFieldsStorage::toDomain) ?: emptyList(),
        reviewQuestions = reviewQuestions?.map(ReviewQuestionStorage::toDomain) ?: emptyList(),
        features = FeaturesConfigMapper.buildFeaturesConfig(features),
    )

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // params is required, so it goes first with no presence flag, and the creator reads it
        // first in the same way.
        params.writeToParcel(out, flags)
        // Modules are written as a count followed by each record; for example, two modules give
        // the int 2 and then two module records.
        out.writeInt(modules.size)
        modules.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeStringList(bottomMenuModules)
        // moreMenuModules may be null but gets no presence flag here, because writeStringList
        // encodes null itself as a length of -1, which createStringArrayList reads back as null.
        out.writeStringList(moreMenuModules)

        if (karoFilms == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            karoFilms.writeToParcel(out, flags)
        }

        if (contacts == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            contacts.writeToParcel(out, flags)
        }

        if (openHours == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // For a non-null list the layout is flag 1, then the size, then the records, so an
            // empty list writes 1 then 0 and comes back as an empty list rather than null.
            out.writeInt(openHours.size)
            openHours.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (temporarilyClosed == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            temporarilyClosed.writeToParcel(out, flags)
        }

        if (onBoarding == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(onBoarding.size)
            onBoarding.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (extraFields == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(extraFields.size)
            extraFields.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (reviewQuestions == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(reviewQuestions.size)
            reviewQuestions.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (features == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            features.writeToParcel(out, flags)
        }
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Each flag must be read right
     * before the value it guards, or every later field is read from the wrong position.
     */
    class BmsConfigStorageParcelCreator: Parcelable.Creator<BmsConfigStorage> {
        override fun createFromParcel(parcel: Parcel): BmsConfigStorage {
            val params = ConfigParamsStorage.CREATOR.createFromParcel(parcel)
            // The count sizes the list up front and sets how many module records are read.
            val modulesCount = parcel.readInt()
            val modules = ArrayList<ConfigModuleStorage>(modulesCount)
            repeat(modulesCount) {
                modules += ConfigModuleStorage.CREATOR.createFromParcel(parcel)
            }
            // bottomMenuModules is written from a non-null list, so its stored length is never -1
            // and the list read here is not null.
            val bottomMenuModules = parcel.createStringArrayList()!!
            val moreMenuModules = parcel.createStringArrayList()

            val karoFilms = if (parcel.readInt() == 0) {
                null
            }
            else {
                KaroFilmsStorage.CREATOR.createFromParcel(parcel)
            }

            val contacts = if (parcel.readInt() == 0) {
                null
            }
            else {
                ContactsModelStorage.CREATOR.createFromParcel(parcel)
            }

            // The list stays null when the flag is 0; otherwise the count read next sets how many
            // records follow.
            var openHours: ArrayList<OpenHoursModelStorage>? = null
            if (parcel.readInt() != 0) {
                val openHoursCount = parcel.readInt()
                openHours = ArrayList(openHoursCount)
                repeat(openHoursCount) {
                    openHours.add(OpenHoursModelStorage.CREATOR.createFromParcel(parcel))
                }
            }

            val temporarilyClosed = if (parcel.readInt() == 0) {
                null
            }
            else {
                TemporarilyClosedPartnersStorage.CREATOR.createFromParcel(parcel)
            }

            var onBoarding: ArrayList<OnBoardingModelStorage>? = null
            if (parcel.readInt() != 0) {
                val onboardingCount = parcel.readInt()
                onBoarding = ArrayList(onboardingCount)
                repeat(onboardingCount) {
                    onBoarding.add(OnBoardingModelStorage.CREATOR.createFromParcel(parcel))
                }
            }

            var extraFields: ArrayList<ProfileExtraFieldsStorage>? = null
            if (parcel.readInt() != 0) {
                val extraFieldsCount = parcel.readInt()
                extraFields = ArrayList(extraFieldsCount)
                repeat(extraFieldsCount) {
                    extraFields.add(ProfileExtraFieldsStorage.CREATOR.createFromParcel(parcel))
                }
            }

            var reviewQuestions: ArrayList<ReviewQuestionStorage>? = null
            if (parcel.readInt() != 0) {
                val reviewQuestionsCount = parcel.readInt()
                reviewQuestions = ArrayList(reviewQuestionsCount)
                repeat(reviewQuestionsCount) {
                    reviewQuestions.add(ReviewQuestionStorage.CREATOR.createFromParcel(parcel))
                }
            }

            // This is the same flag check written the other way round: a nonzero flag means a
            // features record follows.
            val features = if (parcel.readInt() != 0) {
                FeaturesStorage.CREATOR.createFromParcel(parcel)
            }
            else {
                null
            }

            // The arguments are positional, so they follow the constructor's parameter order,
            // which here matches the order the parcel was read in.
            return BmsConfigStorage(
                params,
                modules,
                bottomMenuModules,
                moreMenuModules,
                karoFilms,
                contacts,
                openHours,
                temporarilyClosed,
                onBoarding,
                extraFields,
                reviewQuestions,
                features,
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<BmsConfigStorage?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks up the creator of a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BmsConfigStorage> = BmsConfigStorageParcelCreator()
    }
}
