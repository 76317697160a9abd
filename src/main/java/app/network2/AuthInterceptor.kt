/*
 * Adds authentication and ProjectID headers to each OkHttp request according to the SectionType
 * the client was built for. headersFor maps a section to header names and SessionStore
 * credentials. intercept turns each credential into a Basic value, and for SHOWCASE it appends the
 * COMMON section's Bearer values after a comma. Each header is set only when the request lacks it,
 * so headers the caller already set are kept. RESERVATION, HOT_OFFERS and DELIVERY then get a
 * ProjectID.
 */
package app.network2

import api.model.RequestHeaderData
import api.model.UsernamePasswordCredentials
import app.credentials.SessionStore
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.encode

class AuthInterceptor(
    private val authStorage: SessionStore,
    private val clientType: SectionType
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        
        // 1. Add headers from configuration
        headersFor(clientType).forEach { headerInfo ->
            val headerValue = headerInfo.credential?.basicCredentials().orEmpty()
            // Only SHOWCASE builds this suffix. For example, one COMMON credential gives "Bearer "
            // plus base64 of user:password, and an empty COMMON list yields null, so nothing is
            // appended.
            val basicCredProvider = if (clientType == SectionType.SHOWCASE) {
                headersFor(SectionType.COMMON).takeIf { it.isNotEmpty() }?.let { common ->
                    common.joinToString(",") { commonInfo ->
                        // A missing credential is appended as "null"
                        commonInfo.credential?.bearerValue().toString()
                    }
                }
            } else {
                null
            }
            
            // The value is the Basic part followed by ",<Bearer list>" for SHOWCASE. A null
            // credential makes the Basic part an empty string.
            request = request.setHeaderIfAbsent(
                headerInfo.header, 
                headerValue + if (basicCredProvider != null) ",$basicCredProvider" else ""
            )
        }
        
        // 2. Add the ProjectID header for specific client types
        if (clientType == SectionType.RESERVATION) {
            request = request.setHeaderIfAbsent("ProjectID", authStorage.projectId())
        }
        // HOT_OFFERS takes its ProjectID from brinoVexProjectId instead of projectId.
        if (clientType == SectionType.HOT_OFFERS) {
            request = request.setHeaderIfAbsent("ProjectID", authStorage.brinoVexProjectId())
        }
        val finalRequest = if (clientType == SectionType.DELIVERY) {
            request.setHeaderIfAbsent("ProjectID", authStorage.projectId())
        } else {
            request
        }

        return chain.proceed(finalRequest)
    }
    
    /**
     * Requests are immutable, so a new one is built only when the header is missing, and intercept
     * reassigns the result.
     */
    private fun Request.setHeaderIfAbsent(name: String, value: String): Request {
        return if (header(name) == null) {
            newBuilder()
                .header(name, value)
                .build()
        } else {
            this
        }
    }
    
    // Basic Auth value for every configured header
    private fun UsernamePasswordCredentials.basicCredentials(): String {
        return Credentials.basic(userName, password)
    }
    
    // Bearer value of base64-encoded "user:password", appended to SHOWCASE headers
    private fun UsernamePasswordCredentials.bearerValue(): String {
        val value = "$userName:$password"
        // okio encodes the UTF-8 bytes in standard Base64, so "a:b" becomes "YTpi".
        val base64 = value.encode(Charsets.UTF_8).base64()
        return "Bearer $base64"
    }

    /**
     * The when must cover every SectionType, so a new enum constant needs a branch here. DELIVERY
     * is the only section with two headers, EMPTY sends none, and PAYMENT and SUBSCRIPTION share
     * userCredentials.
     */
    private fun headersFor(clientType: SectionType): List<RequestHeaderData> {
        return when (clientType) {
            SectionType.AUTH -> {
                listOf(RequestHeaderData("Authorization", authStorage.authCredentials()))
            }
            SectionType.COMMON -> {
                listOf(RequestHeaderData("Authorization", authStorage.commonCredentials()))
            }
            SectionType.DELIVERY -> {
                listOf(
                    RequestHeaderData("AuthorizationDelivery", authStorage.deliveryCredentials()),
                    RequestHeaderData("AuthorizationUser", authStorage.userCredentials())
                )
            }
            SectionType.EMPTY -> emptyList()
            SectionType.GUEST -> listOf(RequestHeaderData("Authorization", authStorage.guestCredentials()))
            SectionType.HOT_OFFERS -> listOf(RequestHeaderData("Authorization", authStorage.brinoVexCredentials()))
            SectionType.PAYMENT -> listOf(RequestHeaderData("Authorization", authStorage.userCredentials()))
            SectionType.PLACES -> listOf(RequestHeaderData("Authorization", authStorage.placesCredentials()))
            SectionType.RESERVATION -> listOf(RequestHeaderData("Authorization", authStorage.reservationCredentials()))
            SectionType.SHOWCASE -> listOf(RequestHeaderData("Authorization", authStorage.showcaseCredentials()))
            SectionType.SUBSCRIPTION -> listOf(RequestHeaderData("Authorization", authStorage.userCredentials()))
        }
    }
}
