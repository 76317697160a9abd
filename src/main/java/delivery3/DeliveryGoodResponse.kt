/*
 * Describes one good read from JSON: two identifiers, display text, an image link, price and
 * discount figures, a modifier flag and limits. Every setter is private, so Gson fills the fields
 * by reflection and callers only read them. Nullable fields stay null when their key is absent.
 * _id is lateinit, so the JSON must include it before equals, hashCode or toString is called.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryGoodResponse {
    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * Unlike id, this field is lateinit: reading it when the JSON had no _id key throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("_id")
    lateinit var _id: String
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("weight")
    var weight: String? = null
        private set

    /**
     * The property name differs from its key jpg_url. Gson matches on the annotation value, so
     * renaming the property does not change the JSON.
     */
    @SerializedName("jpg_url")
    var imageUrl: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("categories")
    var categories: String? = null
        private set

    @SerializedName("categories_id")
    var categoriesId: String? = null
        private set

    /**
     * The key nominal fills price, held as a String, so any arithmetic on it needs parsing first.
     */
    @SerializedName("nominal")
    var price: String? = null
        private set

    /**
     * oldPrice comes from nominal_plus_discount and is also a String, compared and hashed as text
     * like the other price fields.
     */
    @SerializedName("nominal_plus_discount")
    var oldPrice: String? = null
        private set

    @SerializedName("discount")
    var discount: String? = null
        private set

    /**
     * discountPercent is the only floating-point field here, read as a Double, while discount
     * beside it stays a String.
     */
    @SerializedName("discount_in_percent")
    var discountPercent: Double? = null
        private set

    /**
     * Being a nullable Boolean, isModifier has three states: true, false, or null when the key is
     * missing.
     */
    @SerializedName("isModifier")
    var isModifier: Boolean? = null
        private set

    @SerializedName("duration")
    var duration: String? = null
        private set

    @SerializedName("limitation")
    var limitation: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryGoodResponse) return false

        if (id != other.id) return false
        if (_id != other._id) return false
        if (name != other.name) return false
        if (weight != other.weight) return false
        if (imageUrl != other.imageUrl) return false
        if (description != other.description) return false
        if (categories != other.categories) return false
        if (categoriesId != other.categoriesId) return false
        if (price != other.price) return false
        if (oldPrice != other.oldPrice) return false
        if (discount != other.discount) return false
        if (discountPercent != other.discountPercent) return false
        if (isModifier != other.isModifier) return false
        if (duration != other.duration) return false
        if (limitation != other.limitation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // _id is added without a null check because a set lateinit value is non-null. Each other
        // field adds 0 to the running total when it is null.
        result = 31 * result + _id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (categoriesId?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (oldPrice?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (discountPercent?.hashCode() ?: 0)
        result = 31 * result + (isModifier?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (limitation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryGoodResponse(id=$id, _id=$_id, name=$name, weight=$weight, imageUrl=$imageUrl, description=$description, categories=$categories, categoriesId=$categoriesId, price=$price, oldPrice=$oldPrice, discount=$discount, discountPercent=$discountPercent, isModifier=$isModifier, duration=$duration, limitation=$limitation)"
    }
}
