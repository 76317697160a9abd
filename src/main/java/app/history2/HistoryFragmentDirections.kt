/*
 * Supplies the navigation action to the operation details screen. It carries an optional Operation
 * in the argument Bundle under the key "operation".
 */
package app.history2

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.Operation
import java.io.Serializable
import androidx.navigation.NavDirections

class HistoryFragmentDirections private constructor() {
  private data class ToDetailsOperationFragment(
    private val operation: Operation? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_detailsOperationFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Picks the Bundle method at runtime from Operation's type: Parcelable first, then
        // Serializable. If Operation is neither, the Bundle comes back empty. A null operation is
        // stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(Operation::class.java)) {
          result.putParcelable("operation", this.operation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Operation::class.java)) {
          result.putSerializable("operation", this.operation as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun toDetailsOperation(operation: Operation?): NavDirections = ToDetailsOperationFragment(operation)
  }
}
