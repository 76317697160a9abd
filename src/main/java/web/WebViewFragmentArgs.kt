/*
 * Holds the navigation arguments of the web view screen and reads them from a Bundle. fromBundle
 * requires non-null title and url strings and throws IllegalArgumentException when either is
 * missing or null, while isFromMain is optional and defaults to false.
 */
package web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val title: String,
  val url: String,
  val isFromMain: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __isFromMain : Boolean
      if (bundle.containsKey("isFromMain")) {
        __isFromMain = bundle.getBoolean("isFromMain")
      } else {
        // An absent flag counts as false, unlike title and url, which must be present.
        __isFromMain = false
      }
      return WebViewFragmentArgs(__title, __url, __isFromMain)
    }
  }
}
