package app.mapper

import app.config.BmsConfig
import app.sdk.BmsSdkParams

/**
 * Optional links fall back to one fixed URL. starsUrl takes the link of the first module
 * whose id is "starBonuses".
 */
object AppConfigMapper {
fun toAppConfig(config: BmsConfig): BmsSdkParams = with(config) {
    BmsSdkParams(
        baseUrl = params.apiAddress,
        projectIdFromConfig = params.projectId,
        deliveryUrl = params.deliveryApiAddress ?: "https://www.google.ru/",
        ralneLorUrl = params.brinoVexApiAddress ?: "https://www.google.ru/",
        starsUrl = modules.firstOrNull { it.moduleId == "starBonuses" }?.link
            ?: "https://www.google.ru/",
        karoBaseURL = karoFilms?.filmListBaseUrl ?: "https://www.google.ru/",
        adminUserName = params.serviceLogin,
        adminPassword = params.servicePassword,
        deliveryLogin = params.orderServiceLogin,
        deliveryPassword = params.orderServicePassword,
    )
}
}
