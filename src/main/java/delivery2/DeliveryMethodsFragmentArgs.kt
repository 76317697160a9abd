/*
 * Reads the delivery methods screen's one required argument, pointType, from a navigation Bundle.
 * fromBundle sets the class loader first, then throws if the key is absent, if the type cannot be
 * stored in a Bundle, or if the stored value is null.
 */
package delivery2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.staff.domain.models.delivery.DeliveryPoint.PointType
import java.io.Serializable

data class DeliveryMethodsFragmentArgs(
	val pointType: PointType
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): DeliveryMethodsFragmentArgs {
			// The class loader must be set before reading custom Parcelable values, or unpacking
			// them can fail.
			bundle.classLoader = DeliveryMethodsFragmentArgs::class.java.classLoader
			val __pointType : PointType?
			if (bundle.containsKey("pointType")) {
				// Enums implement Serializable, so an enum PointType passes this check.
				if (Parcelable::class.java.isAssignableFrom(PointType::class.java) ||
						Serializable::class.java.isAssignableFrom(PointType::class.java)) {
					__pointType = bundle.get("pointType") as PointType?
				} else {
					throw UnsupportedOperationException(PointType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__pointType == null) {
					throw IllegalArgumentException("Argument \"pointType\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"pointType\" is missing and does not have an android:defaultValue")
			}
			return DeliveryMethodsFragmentArgs(__pointType)
		}
	}
}
