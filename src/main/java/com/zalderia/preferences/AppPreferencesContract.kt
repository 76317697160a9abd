/*
 * Declares the three boolean app flags and the write operations that AppPreferences implements.
 */
package com.zalderia.preferences

import preferences.Preference

interface AppPreferencesContract {

    val ratePopupIsShownPreference: Preference<Boolean>

    val isFirstStart: Boolean

    val isStarBonusesHintShown: Boolean

    fun toggleRatePopupShown()

    fun markNotFirstStart()

    fun markStarBonusesHintShown()
}
