package app.credentials

import api.model.UsernamePasswordCredentials

/**
 *  Persistence for session data and stored credentials
 */
interface SessionStore {
  // ── Primary access tokens ──
  fun saveAccessToken(token: String)
  /**
   * Nullable, so callers must handle the case where no access token is available.
   */
  fun getAccessToken(): String?
  
  fun saveSessionId(id: String)
  fun getSessionId(): String?
  
  fun saveRememberedCredentials(username: String, password: String)
  /**
   * Remembered, saved, temporary and pending credentials each have their own save and get pair.
   * Every getter here is nullable.
   */
  fun getRememberedCredentials(): UsernamePasswordCredentials?
  fun saveCredentials(username: String, password: String)
  fun getSavedCredentials(): UsernamePasswordCredentials?
  fun getStoredCredentials(): UsernamePasswordCredentials?
  fun saveTemporaryCredentials(username: String, password: String)
  fun getTemporaryCredentials(): UsernamePasswordCredentials?

  fun savePendingCredentials(username: String, password: String)
  fun getPendingCredentials(): UsernamePasswordCredentials?   
  fun getAlternateCredentials(): UsernamePasswordCredentials?
  fun getLastCredentials(): UsernamePasswordCredentials?
  fun clear()

  /**
   * Returns a non-null Long, so implementations must supply a value even when nothing has been
   * saved.
   */
  fun getLastUpdated(): Long
  
  // ── Additional fields ──
  fun getDeviceId(): String?
  
  fun saveUserId(id: String)
  fun getUserId(): String?

  fun clearPendingCredentials()
  
  // ── Fallback credentials ──
  fun getFallbackCredentials(): UsernamePasswordCredentials?
  fun getBackupCredentials(): UsernamePasswordCredentials?
  fun getLoginCredentials(): UsernamePasswordCredentials?
}
