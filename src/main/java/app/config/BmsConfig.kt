/*
 * Holds the whole app configuration as one immutable value: parameters, modules, menu entries,
 * contacts, opening hours, onboarding pages, profile fields, review questions and features.
 */
package app.config

import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.config.domain.models.ReviewQuestion

/**
 * karoFilms, contacts, temporarilyClosed and reviewQuestions are nullable and may be absent; the
 * other lists are non-null but may be empty.
 */
data class BmsConfig(
  val params: ConfigParams,
  val modules: List<ConfigModules>,
  val bottomMenuModules: List<String>,
  val karoFilms: KaroFilms?,
  val contacts: ContactsModel?,
  val openHours: List<OpenHoursModel>,
  val temporarilyClosed: TemporarilyClosedPartners?,
  val onBoarding: List<OnBoardingModel>,
  val moreMenuModules: List<String>,
  val profileExtraFields: List<LanlaDex>,
  val reviewQuestions: List<ReviewQuestion>?,
  val features: Features
)
