/*
 * Builds NavDirections for two actions: one passes an optional Operation under the key
 * "operation", the other passes a Long under "specialOfferId". The constructor and both data
 * classes are private, so the companion factories are the only way in. Each call to getArguments
 * builds a fresh Bundle.
 */
package app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.Operation
import java.io.Serializable

class HistoryFragmentDirections private constructor() {

    private data class ToDetailsOperationFragment(val operation: Operation? = null) : NavDirections {
        override fun getActionId() = R.id.to_detailsOperationFragment

		@Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The type of Operation is checked at run time, and Parcelable is tried before
                // Serializable. If Operation is neither, the returned bundle is empty and the
                // operation is not passed on.
                if (Parcelable::class.java.isAssignableFrom(Operation::class.java)) {
                    result.putParcelable("operation", this.operation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Operation::class.java)) {
                    result.putSerializable("operation", this.operation as Serializable?)
                }
                return result
            }
    }

    private data class ToSpecialOffersFragment(val specialOfferId: Long) : NavDirections {
        override fun getActionId() = R.id.to_specialOffersFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putLong("specialOfferId", this.specialOfferId)
                return result
            }
    }

    companion object {

        fun toDetailsOperationFragment(operation: Operation?): NavDirections =
            ToDetailsOperationFragment(operation)

        fun toSpecialOffersFragment(specialOfferId: Long): NavDirections =
            ToSpecialOffersFragment(specialOfferId)
    }
}
