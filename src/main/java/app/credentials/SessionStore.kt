/*
 * Declares where session tokens, SMS timer state, the project id and several credential sets are
 * stored, leaving storage itself to implementers. Many default methods only forward to another
 * member, so one stored value is reachable under two names and overriding the target changes both.
 * The per-section accessors at the end choose which credential set each section gets, and several
 * sections share the same source.
 */
package app.credentials

import api.model.UsernamePasswordCredentials

/**
 *  Persistence for session data and stored credentials
 */
interface SessionStore {
  // ── Primary access tokens ──
  fun saveProfile(userId: String?, token: String?)
  fun token(): String?
  fun getAuthToken(): String = token().orEmpty()

  /**
   * The salt is written through setBuildCheck and read back from buildCheck, so salt and
   * buildCheck are always the same stored value.
   */
  fun saveSalt(salt: String) = setBuildCheck(salt)
  fun salt(): String? = buildCheck

  fun setServiceCredentials(serviceLogin: String, servicePassword: String)
  /**
   * Registration, temporary, service and order-service credentials each have their own setter.
   * Registration and temporary credentials are nullable.
   */
  val registrationCredentials: UsernamePasswordCredentials?
  fun setRegistrationCredentials(phoneNumber: String, password: String)
  /**
   * Writes the same registration credentials as setRegistrationCredentials.
   */
  fun savePassword(phone: String, password: String) = setRegistrationCredentials(phone, password)
  val savedCredentials: UsernamePasswordCredentials?
  val storedCredentials: UsernamePasswordCredentials
  fun setTemporaryCredentials(login: String, password: String)
  val temporaryCredentials: UsernamePasswordCredentials?

  fun setOrderServiceCredentials(login: String?, password: String?)
  fun loadServiceCredentials(): UsernamePasswordCredentials
  val apiCredentials: UsernamePasswordCredentials
  val orderServiceCredentials: UsernamePasswordCredentials
  fun clearSessionData()
  fun clear() = clearSessionData()

  val smsCooldownRemaining: Long
  /**
   * timeout is only another name for smsCooldownRemaining.
   */
  val timeout: Long get() = smsCooldownRemaining
  fun saveSmsCodeSentTime()
  fun startTimer() = saveSmsCodeSentTime()
  fun saveLastPhoneNumber(phoneNumber: String)
  fun savePhone(phone: String) = saveLastPhoneNumber(phone)
  val lastPhoneNumber: String?
  val lastPhone: String? get() = lastPhoneNumber

  // ── Additional fields ──
  val packageName: String
  val buildCheck: String?
  fun setBuildCheck(salt: String)

  fun setProjectId(projectId: String)
  val projectId: String
  fun projectId(): String = projectId
  /**
   * Returns the same projectId as projectId().
   */
  fun brinoVexProjectId(): String = projectId
  fun userId(): String?

  fun clearTimer()
  
  // ── Fallback credentials ──
  val defaultCredentials: UsernamePasswordCredentials
  val demoCredentials: UsernamePasswordCredentials
  /**
   * Read by authCredentials below.
   */
  val activeCredentials: UsernamePasswordCredentials

  // ── Credentials per section (see AuthInterceptor) ──
  fun authCredentials(): UsernamePasswordCredentials? = activeCredentials
  /**
   * These accessors return nullable types even where the property they read is non-null; only
   * userCredentials can really yield null through savedCredentials.
   */
  fun commonCredentials(): UsernamePasswordCredentials? = storedCredentials
  fun userCredentials(): UsernamePasswordCredentials? = savedCredentials
  fun deliveryCredentials(): UsernamePasswordCredentials? = orderServiceCredentials
  /**
   * guestCredentials and placesCredentials both call loadServiceCredentials on every call rather
   * than reading a stored property.
   */
  fun guestCredentials(): UsernamePasswordCredentials? = loadServiceCredentials()
  fun placesCredentials(): UsernamePasswordCredentials? = loadServiceCredentials()
  /**
   * brinoVex, reservation and showcase sections all share apiCredentials.
   */
  fun brinoVexCredentials(): UsernamePasswordCredentials? = apiCredentials
  fun reservationCredentials(): UsernamePasswordCredentials? = apiCredentials
  fun showcaseCredentials(): UsernamePasswordCredentials? = apiCredentials
}
