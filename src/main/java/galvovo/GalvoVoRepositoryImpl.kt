/*
 * Fetches a GalvoVoDate from the card service and caches its fields in preferences. A later call
 * that ends in UnknownFailure rebuilds the value from the last success, and other failure kinds
 * return null. Before any Success nothing is stored, so the fallback is built from null strings.
 */
package galvovo

import app.mapper.DateUtils
import app.mapper.GalvoVoMapper
import preferences.PreferenceManager
import app.repository.BaseRepository
import app.sdk.BmsSdk
import api.model.ApiResult
import com.zalderia.staff.domain.models.galvovo.GalvoVoDate

class GalvoVoRepositoryImpl(
    private val prefsManager: PreferenceManager
): GalvoVoRepository, BaseRepository() {

    override suspend fun getGalvoVoDate(): GalvoVoDate? {
        return when(val response = BmsSdk.getCardService().getGalvoVoDate()) {
            is ApiResult.Success -> {
                val result = GalvoVoMapper.toGalvoVoDate(data = response.data)
                // The date is stored as the raw response string, not the mapped value, so the
                // fallback path parses it again with DateUtils.parseDateTime.
                prefsManager.putString(DEAD_APP_DATE, response.data.deadDate)
                prefsManager.putString(DEAD_APP_BANNER, result.deadBanner)
                prefsManager.putString(DEAD_APP_TITLE, result.title)
                prefsManager.putString(DEAD_APP_SUBTITLE, result.subtitle)
                prefsManager.putString(DEAD_APP_PHONE, result.phoneNumber)
                prefsManager.putString(DEAD_APP_ADDRESS, result.webAddress)
                prefsManager.putString(DEAD_APP_ACTION_TEXT, result.webActionTitle)
                return result
            }
            is ApiResult.Failure.UnknownFailure -> {
                return GalvoVoDate(
                    deadDate = DateUtils.parseDateTime(prefsManager.getString(DEAD_APP_DATE, null)),
                    deadBanner = prefsManager.getString(DEAD_APP_BANNER, null),
                    title = prefsManager.getString(DEAD_APP_TITLE, null),
                    subtitle =prefsManager.getString(DEAD_APP_SUBTITLE, null),
                    phoneNumber = prefsManager.getString(DEAD_APP_PHONE, null),
                    webAddress = prefsManager.getString(DEAD_APP_ADDRESS, null),
                    webActionTitle = prefsManager.getString(DEAD_APP_ACTION_TEXT, null)
                )
            }
            is ApiResult.Failure -> {
                null
            }
        }
    }

    /**
     * The write and read paths share these preference keys, so renaming one orphans the value
     * saved under the old key.
     */
    companion object {
        const val DEAD_APP_DATE = "dead_app_date"
        const val DEAD_APP_BANNER = "dead_app_banner"
        const val DEAD_APP_TITLE = "dead_app_title"
        const val DEAD_APP_SUBTITLE = "dead_app_subtitle"
        const val DEAD_APP_PHONE = "dead_app_phone"
        const val DEAD_APP_ADDRESS = "dead_app_address"
        const val DEAD_APP_ACTION_TEXT = "dead_app_action_text"
    }
}
