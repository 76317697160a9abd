/*
 * Holds a delivery address as seven non-null fields that Gson writes under the keys in each
 * annotation, with coordinates given as a list of strings. equals compares every field, and
 * hashCode combines the same fields in the same order, so equal addresses always get equal hashes.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryAddressRequest(@SerializedName("city")
                             private val city: String,
                             @SerializedName("location")
                             private val location: String,
                             @SerializedName("entrance")
                             private val entrance: String,
                             @SerializedName("floor")
                             private val floor: String,
                             @SerializedName("apartment")
                             private val apartment: String,
                             @SerializedName("code")
                             private val code: String,
                             @SerializedName("coordinates")
                             private val coordinates: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryAddressRequest) return false

        if (city != other.city) return false
        if (location != other.location) return false
        if (entrance != other.entrance) return false
        if (floor != other.floor) return false
        if (apartment != other.apartment) return false
        if (code != other.code) return false
        // Compares the lists element by element: two addresses with the same coordinates in
        // swapped order are not equal.
        if (coordinates != other.coordinates) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the city hash, then for each later field multiplies by 31 and adds that
        // field's hash; e.g. two fields hashing to 1 and 2 give 31*1 + 2 = 33.
        var result = city.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + entrance.hashCode()
        result = 31 * result + floor.hashCode()
        result = 31 * result + apartment.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + coordinates.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryAddressRequest(city=$city, location=$location, entrance=$entrance, floor=$floor, apartment=$apartment, code=$code, coordinates=$coordinates)"
    }
}
