/*
 * Reads one map feature from JSON: its type, title and subtitle text, display flags, z-order,
 * balloon coordinates and a nested zone properties object. The data fields are private, so outside
 * code reaches them only through equals, hashCode and toString. The public geometry, fill and
 * stroke getters each return null.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryMapFeaturesResponse {

    /**
     * These nested classes are empty and serve only as the declared types of the getters below.
     */
    class Geometry2
    class Fill
    class Stroke

    @SerializedName("type")
    private var type: String? = null

    /**
     * This getter has no backing field, so Gson neither fills nor writes geometry; it is null
     * whatever the JSON holds, and the same goes for fill and stroke.
     */
    val geometry: Geometry2?
        get() = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("subtitle")
    private var subtitle: String? = null

    @SerializedName("isTextInTitle")
    private var isTextInTitle: Boolean? = null

    @SerializedName("zIndex")
    private var zIndex: Int? = null

    /**
     * Coordinates arrive as strings, the same shape DeliveryAddressRequest uses for its
     * coordinates.
     */
    @SerializedName("balloonCoordinates")
    private var balloonCoordinates: List<String>? = null

    val fill: Fill?
        get() = null

    val stroke: Stroke?
        get() = null

    /**
     * The nested zone properties are read as their own object, and equals and hashCode here defer
     * to that class's equals and hashCode.
     */
    @SerializedName("properties")
    private var properties: DeliveryZonePropertiesResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryMapFeaturesResponse) return false

        if (type != other.type) return false
        // geometry, fill and stroke always compare null with null, so they never make two features
        // unequal and each adds 0 to the hash.
        if (geometry != other.geometry) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isTextInTitle != other.isTextInTitle) return false
        if (zIndex != other.zIndex) return false
        if (fill != other.fill) return false
        if (stroke != other.stroke) return false
        if (balloonCoordinates != other.balloonCoordinates) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (geometry?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (isTextInTitle?.hashCode() ?: 0)
        result = 31 * result + (zIndex?.hashCode() ?: 0)
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + (balloonCoordinates?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryMapFeaturesResponse(type=$type, geometry=$geometry, title=$title, subtitle=$subtitle, isTextInTitle=$isTextInTitle, zIndex=$zIndex, fill=$fill, stroke=$stroke, balloonCoordinates=$balloonCoordinates, properties=$properties)"
    }
}
