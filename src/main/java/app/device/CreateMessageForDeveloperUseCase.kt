/*
 * Builds a technical-information text for contacting the developer by filling the
 * technical_information string resource with app, store, device and user details. The phone comes
 * from the stored card. When there is no card or the phone is blank, the not-logged-in message is
 * used instead.
 */
package app.device

import android.content.Context
import android.os.Build
import java.util.Date
import com.zalderia.patriot.R.string as ErrorStringIds
import app.usecases.card.CardUc
import app.mapper.DateUtils.formatDateTime

internal class CreateMessageForDeveloperUseCase(
    private val context: Context,
    private val cardUc: CardUc,
    private val configDataManager: StoreConfig
) {

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the brand when the model already includes it. For example, manufacturer
        // "samsung" with model "SM-G991B" gives "Samsung SM-G991B".
        return if (model.startsWith(manufacturer)) {
            model.replaceFirstChar { it.titlecaseChar() }
        } else {
            "${manufacturer.replaceFirstChar { it.titlecaseChar() }} $model"
        }
    }

    suspend operator fun invoke(): String {
        val card = cardUc.getCard()
        val phone = card?.phone?.takeIf { it.isNotBlank() }
            ?: context.getString(ErrorStringIds.error_not_logged_in)
        val message = context.getString(ErrorStringIds.technical_information)
        val appPackageName = context.packageName
        val versionName = "4.4.33"
        val buylerState = configDataManager.storeName
        val versionCode = 471
        val deviceName = getDeviceName()
        val currentDateTime = formatDateTime(Date())
        val androidVersion = Build.VERSION.RELEASE
        // The argument order must match the placeholder order in the resource text, so reordering
        // either one shifts values into the wrong slots.
        return String.format(message, appPackageName, versionName, buylerState, versionCode, deviceName, phone, androidVersion, currentDateTime)
    }

}
