/*
 * Builds NavDirections for the app's navigation actions. Actions without arguments use
 * ActionOnlyNavDirections. The delivery, web view and unregistered-user actions use private data
 * classes that pack their arguments into a Bundle only when getArguments is called. Several
 * functions just forward to others, so each destination's action id and argument keys are set in
 * one place.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.di3.AppModules
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import java.io.Serializable

class DeliveryDirections {
    companion object {
        fun toAuth(): NavDirections = ActionOnlyNavDirections(R.id.action_to_auth)
        fun toPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payment)
        fun toSubscription(): NavDirections = ActionOnlyNavDirections(R.id.action_to_subscription)
        fun toDelivery(pointType: DeliveryPoint.PointType): NavDirections = ToDeliveryDirection(pointType)

        fun toBooking(): NavDirections = ActionOnlyNavDirections(R.id.action_to_booking)

        fun toWebView(
            title: String,
            url: String,
            isFromMain: Boolean,
        ): NavDirections = ToWebViewDirection(title, url,isFromMain)

        fun userUnregistered(titleRes: Int): NavDirections = UserUnregisteredDirection(titleRes)
        fun toNotifications(): NavDirections = ActionOnlyNavDirections(R.id.action_to_notificationsFragment)

        /**
         * These forwarding functions must keep the same result as their targets; changing a target
         * changes every alias that calls it.
         */
        fun toLogin(): NavDirections = toAuth()
        fun toMain(): NavDirections = ActionOnlyNavDirections(R.id.main)
        fun toDeliveryPoints(pointType: DeliveryPoint.PointType): NavDirections = toDelivery(pointType)
        fun toMessage(titleRes: Int): NavDirections = userUnregistered(titleRes)

        /** The web view has no script switch of its own; the page opens as any other. */
        fun toWebPage(title: String, link: String, javascriptEnabled: Boolean): NavDirections =
            toWebView(title, link, isFromMain = false)

        /** The site's own page, for links that name no page of their own. */
        fun getWebView(): NavDirections =
            toWebView(AppModules.config.params.brandName, AppModules.config.params.webSiteAddress.orEmpty(), isFromMain = false)

        /**
         * The checkLink flag is passed straight through as isFromMain.
         */
        fun openWebView(title: String, link: String, checkLink: Boolean): NavDirections = toWebView(title, link, checkLink)
    }

    private data class ToDeliveryDirection(
        val pointType: DeliveryPoint.PointType,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_delivery

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The type check picks the Bundle entry. Parcelable is tried before Serializable,
                // so a type implementing both is stored as Parcelable. A Kotlin enum is
                // Serializable through java.lang.Enum and would take the second branch.
                if (Parcelable::class.java.isAssignableFrom(DeliveryPoint.PointType::class.java)) {
                    result.putParcelable("pointType", this.pointType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeliveryPoint.PointType::class.java)) {
                    result.putSerializable("pointType", this.pointType as Serializable)
                } else {
                    // This is thrown only when getArguments runs, not when toDelivery builds the
                    // direction.
                    throw UnsupportedOperationException(
                        "${DeliveryPoint.PointType::class.java.name}" +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        override fun toString(): String = "ActionToDelivery(pointType=$pointType)"
    }

    private data class ToWebViewDirection(
        val title: String,
        val url: String,
        val isFromMain: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_web_view

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The receiving destination has to read these same three keys, so renaming a key
                // here separates sender and reader.
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putBoolean("isFromMain", this.isFromMain)
                return result
            }

        override fun toString(): String = "ToWebView(title=$title, url=$url, isFromMain=$isFromMain)"
    }

    private data class UserUnregisteredDirection(
        val titleRes: Int,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_userUnregisteredFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The value is stored as a plain Int under titleRes, and no check is made that it
                // names a real resource.
                result.putInt("titleRes", this.titleRes)
                return result
            }

        override fun toString(): String = "ActionGlobalUserUnregisteredFragment(titleRes=$titleRes)"
    }
}
