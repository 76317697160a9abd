package app.config

/**
 * Only moduleId and title are always present; link and both menu icon names may be null.
 */
data class ConfigModules(
  val moduleId: String,
  val title: String,
  val link: String?,
  val bottomMenuIconName: String?,
  val moreMenuIconName: String?
)
