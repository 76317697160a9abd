/*
 * Lists the app stores a build can target: Google, Huawei and RuStore.
 */
package app.device

enum class Store { GOOGLE, HUAWEI, RUSTORE }
