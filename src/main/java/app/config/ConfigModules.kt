package app.config

/**
 * Only id and title are always present; link and both menu icon names may be null.
 */
data class ConfigModules(
  val id: String,
  val title: String,
  val link: String?,
  val bottomMenuIconName: String?,
  val moreMenuIconName: String?
)
