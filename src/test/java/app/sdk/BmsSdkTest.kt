/*
 * Starts a local HTTP server before each test, points every URL in BmsSdkParams at it, then makes
 * one service call through BmsSdk and checks both the parsed result and the request that reached
 * the server. The handler records each request's path and headers and answers with whatever status
 * and body the test set beforehand. Because initialization happens in the @Before method, every
 * test gets a fresh server port and a newly initialized SDK.
 */
package app.sdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.model.ApiResult
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One call through a client that BmsSdk builds from its params, against a local HTTP server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BmsSdkTest {
    /**
     * A new server per test, bound in startServer and stopped in stopServer.
     */
    private lateinit var server: HttpServer
    /**
     * Each entry is a request path paired with the first value of each of its headers; the handler
     * writes it from the server's own thread, hence the lock.
     */
    private val requests = mutableListOf<Pair<String, Map<String, String?>>>()
    /**
     * Status and body are read when a request arrives, so a test must set them before it makes its
     * call.
     */
    private var status = 200
    private var body = ""

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders.keys.associateWith { exchange.requestHeaders.getFirst(it) }
            synchronized(requests) { requests += exchange.requestURI.path to headers }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is taken from the encoded bytes rather than from the string's character
            // count, so it matches what is written next.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Ends in a slash so that paths such as "delivery/" append straight onto it.
        val url = "http://127.0.0.1:${server.address.port}/"
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Every base URL points at this one server, and delivery calls go under "/delivery/",
        // which is how the tests below tell the two clients apart.
        BmsSdk.initialize(
            app, app.packageName,
            BmsSdkParams(
                baseUrl = url, projectIdFromConfig = "77", deliveryUrl = url + "delivery/",
                ralneLorUrl = url, starsUrl = url, karoBaseURL = url,
                adminUserName = "service", adminPassword = "secret",
                deliveryLogin = "courier", deliveryPassword = "parcel"
            )
        )
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Looks up a header of the latest request without regard to case, because the server may
     * normalize header names; it throws if that header is absent.
     */
    private fun header(name: String) = requests.last().second.entries.first { it.key.equals(name, true) }.value

    @Test
    fun deliveryCallSendsSectionHeadersAndParsesTheTemplate() {
        // retail_point_id 15 in the JSON must come back as retailPointId 15L.
        body = """{"data":{"goods":[],"retail_point_id":15}}"""
        val result = runBlocking { BmsSdk.getDeliveryService().getCart() }

        assertEquals(15L, (result as ApiResult.Success).data.retailPointId)
        assertEquals("/delivery/cart", requests.last().first)
        // Delivery calls carry the delivery login and password as Basic credentials in a custom
        // header named AuthorizationDelivery, not in Authorization.
        assertEquals(Credentials.basic("courier", "parcel"), header("AuthorizationDelivery"))
        // projectIdFromConfig "77" travels as the ProjectID header.
        assertEquals("77", header("ProjectID"))
    }

    @Test
    fun errorBodyBecomesApiErrorWithItsCode() {
        // A 400 answer whose body holds a code must become ApiError carrying that code, 4321,
        // rather than a success or a generic failure.
        status = 400
        body = """{"code":4321}"""
        val result = runBlocking { BmsSdk.quickPayService.getCard() }

        assertEquals(ApiResult.Failure.ApiError(4321), result)
        assertEquals("/rest/cards/mycard", requests.last().first)
        // Quick-pay calls use the admin name and password in the standard Authorization header.
        assertEquals(Credentials.basic("service", "secret"), header("Authorization"))
    }
}
