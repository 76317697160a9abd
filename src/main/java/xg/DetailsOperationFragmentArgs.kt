/*
 * Holds an optional Operation as navigation arguments, rebuilds it from a Bundle, and compares
 * instances by that operation alone.
 */
package xg

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.operation.Operation
import java.io.Serializable

class DetailsOperationFragmentArgs(
    val operation: Operation? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsOperationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's Operation class instead
            // of relying on the framework loader.
            bundle.classLoader = DetailsOperationFragmentArgs::class.java.classLoader
            val __operation : Operation?
            if (bundle.containsKey("operation")) {
                // The check is on the Operation type, not on the stored value, so it gives the
                // same answer on every call; a type that is neither Parcelable nor Serializable
                // throws.
                if (Parcelable::class.java.isAssignableFrom(Operation::class.java) ||
                    Serializable::class.java.isAssignableFrom(Operation::class.java)) {
                    __operation = bundle.get("operation") as Operation?
                } else {
                    throw UnsupportedOperationException(Operation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null rather than an error.
                __operation = null
            }
            return DetailsOperationFragmentArgs(__operation)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsOperationFragmentArgs) return false
        if (operation != other.operation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = operation?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DetailsOperationFragmentArgs(" +
                "operation=" + operation +
                ")"
    }
}
