package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of userUnregisteredFragment in the main graph: the toolbar title's string id. */
data class UserUnregisteredFragmentArgs(
  val titleRes: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserUnregisteredFragmentArgs {
      bundle.classLoader = UserUnregisteredFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("titleRes")) {
        throw IllegalArgumentException("Required argument \"titleRes\" is missing and does not have an android:defaultValue")
      }
      return UserUnregisteredFragmentArgs(bundle.getInt("titleRes"))
    }
  }
}
