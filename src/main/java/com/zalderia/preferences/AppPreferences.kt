/*
 * Keeps three boolean flags (rate popup shown, first start, star bonuses hint shown) in the
 * injected PreferenceManager under fixed keys. Getters read each flag with a default value, and
 * the toggle and mark methods write them back.
 */
package com.zalderia.preferences

import app.repository.BaseRepository
import preferences.Preference
import preferences.PreferenceManager

class AppPreferences(
    private val sharedPreferenceManager: PreferenceManager
) : BaseRepository(), AppPreferencesContract {

    companion object {
        private const val KEY_RATE_POPUP_IS_SHOWN = "ratePopupIsShown"
        private const val KEY_IS_FIRST_START = "firstStart"
        private const val KEY_IS_STAR_BONUSES_SHOWED = "is_star_bonuses_hint_shown"
    }

    // A new preference wrapper is created on every access
    override val ratePopupIsShownPreference: Preference<Boolean>
        get() = Preference(sharedPreferenceManager, KEY_RATE_POPUP_IS_SHOWN, false)

    /**
     * Defaults to true, so a start with no stored value counts as the first until
     * markNotFirstStart writes false.
     */
    override val isFirstStart: Boolean
        get() = sharedPreferenceManager.getBoolean(KEY_IS_FIRST_START, true)

    override val isStarBonusesHintShown: Boolean
        get() = sharedPreferenceManager.getBoolean(KEY_IS_STAR_BONUSES_SHOWED, false)

    /**
     * Flips the stored value: an unset key reads as false and becomes true, and a second call
     * restores the earlier value.
     */
    override fun toggleRatePopupShown() {
        val isRatePopupShown = sharedPreferenceManager.getBoolean(KEY_RATE_POPUP_IS_SHOWN, false)
        sharedPreferenceManager.putBoolean(KEY_RATE_POPUP_IS_SHOWN, !isRatePopupShown)
    }


    override fun markNotFirstStart() {
        sharedPreferenceManager.putBoolean(KEY_IS_FIRST_START, false)
    }

    override fun markStarBonusesHintShown() {
        sharedPreferenceManager.putBoolean(KEY_IS_STAR_BONUSES_SHOWED, true)
    }
}
