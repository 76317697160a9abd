package app.mapper

import app.config.RemoteConfig
import app.sdk.SdkParams

/**
 * Optional links fall back to one fixed URL. starBonusesUrl takes the link of the first module
 * whose id is "starBonuses".
 */
fun RemoteConfig.toAppConfig(): SdkParams =
    SdkParams(
        appUrl = params.appUrl,
        apiUrl = params.apiUrl,
        apiActionsUrl = params.apiActionsUrl ?: "https://www.google.ru/",
        termsUrl = params.termsUrl ?: "https://www.google.ru/",
        starBonusesUrl = modules.firstOrNull { it.moduleId == "starBonuses" }?.link
            ?: "https://www.google.ru/",
        starFilmsUrl = karoFilms?.filmListBaseUrl ?: "https://www.google.ru/",
        domainName = params.domainName,
        supportPhone = params.supportPhone,
        hotelsInfo = params.hotelsInfo,
        hotelsConfig = params.hotelsConfig,
    )
