package app.sdk

/**
 * Укрупнённый список конфигурационных параметров для работы SDK
 * @param baseUrl адрес сервера
 * @param projectIdFromConfig идентификатор проекта из конфигурации
 * @param deliveryUrl адрес сервиса доставки
 * @param ralneLorUrl адрес сервиса с горячими предложениями
 * @param starsUrl адрес сервиса stars
 * @param karoBaseURL базовый адрес АПИ karo
 * @param adminUserName логин администратора
 * @param adminPassword пароль администратора
 * @param deliveryLogin логин от Доставки
 * @param deliveryPassword пароль от Доставки
 */
data class BmsSdkParams(
    val baseUrl: String,
    val projectIdFromConfig: String,
    val deliveryUrl: String,
    val ralneLorUrl: String,
    val starsUrl: String,
    val karoBaseURL: String,
    val adminUserName: String,
    val adminPassword: String,
    val deliveryLogin: String?,
    val deliveryPassword: String?
)
