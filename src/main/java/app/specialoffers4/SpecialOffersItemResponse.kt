/*
 * Holds one special offer as parsed by Gson from JSON, with every field nullable and left null
 * when its key is absent. equals, hashCode and toString are written by hand over the same sixteen
 * properties in the same order, so equal objects hash alike. Since the fields are mutable vars and
 * all feed hashCode, changing one after the object is placed in a hash-based set or map changes
 * its hash.
 */
package app.specialoffers4

import com.google.gson.annotations.SerializedName

class SpecialOffersItemResponse {

    /**
     * Has no members and is only the declared type of params.
     */
    class OfferParams

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only exact SpecialOffersItemResponse instances
        // and keeps equals symmetric.
        if (other !is SpecialOffersItemResponse) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (additionalConditions != other.additionalConditions) return false
        if (type != other.type) return false
        // Kotlin's != on lists compares elements in order, so [1, 2] and [2, 1] are unequal while
        // two separate [1, 2] lists match.
        if (listOfRetailPointIds != other.listOfRetailPointIds) return false
        if (endDate != other.endDate) return false
        if (beginDate != other.beginDate) return false
        if (logo != other.logo) return false
        if (viewPriority != other.viewPriority) return false
        if (countOfUsages != other.countOfUsages) return false
        if (maxCountOfUsagesForPeriod != other.maxCountOfUsagesForPeriod) return false
        if (periodForUsage != other.periodForUsage) return false
        if (params != other.params) return false
        if (active != other.active) return false
        if (availableToActivate != other.availableToActivate) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds each later field in as 31 * result + hash; a null field adds 0,
        // so an object with only availableToActivate = true hashes to 1231, the Boolean hash of
        // true, because every earlier step stays 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (additionalConditions?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // A null listOfRetailPointIds adds 0, matching equals, which accepts two nulls.
        result = 31 * result + (listOfRetailPointIds?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (beginDate?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (viewPriority?.hashCode() ?: 0)
        result = 31 * result + (countOfUsages?.hashCode() ?: 0)
        result = 31 * result + (maxCountOfUsagesForPeriod?.hashCode() ?: 0)
        result = 31 * result + (periodForUsage?.hashCode() ?: 0)
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (availableToActivate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields print as the text null, in the same field order as equals.
        return "SpecialOffersItemResponse(" +
                "id=$id, " +
                "title=$title, " +
                "description=$description, " +
                "additionalConditions=$additionalConditions, " +
                "type=$type, " +
                "listOfRetailPointIds=$listOfRetailPointIds, " +
                "endDate=$endDate, " +
                "beginDate=$beginDate, " +
                "logo=$logo, " +
                "viewPriority=$viewPriority, " +
                "countOfUsages=$countOfUsages, " +
                "maxCountOfUsagesForPeriod=$maxCountOfUsagesForPeriod, " +
                "periodForUsage=$periodForUsage, " +
                "params=$params, " +
                "active=$active, " +
                "availableToActivate=$availableToActivate)"
    }

    /**
     * Gson maps each var below from the JSON key named in its annotation; through the no-argument
     * constructor, a missing key leaves the field at its null initializer.
     */
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("additionalConditions")
    var additionalConditions: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("listOfRetailPointIds")
    var listOfRetailPointIds: List<Long>? = null

    /**
     * Both dates stay as the raw strings from the JSON; nothing here parses or orders them.
     */
    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("beginDate")
    var beginDate: String? = null

    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("viewPriority")
    var viewPriority: Long? = null

    @SerializedName("countOfUsages")
    var countOfUsages: Int? = null

    @SerializedName("maxCountOfUsagesForPeriod")
    var maxCountOfUsagesForPeriod: Int? = null

    @SerializedName("periodForUsage")
    var periodForUsage: Int? = null

    // Параметры акции не заполняются и всегда равны null
    val params: OfferParams?
        get() = null

    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("availableToActivate")
    var availableToActivate: Boolean? = null

}
