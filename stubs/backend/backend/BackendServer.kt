/*
 * Stand-in for the app's backend, which can't be had here: one HTTP server on 127.0.0.1 that serves every
 * endpoint the app's Retrofit interfaces call, under the prefixes the app's config gives its base URLs
 * (main API /api/, delivery /delivery/, hot offers /hot/, star showcase /stars/, cinema /cinema/, table
 * reservation /reservation/), plus the pages, pictures, cheques and the bank's payment page its answers
 * link to. State lives in memory; every answer is computed from it and from the request. Content is seed
 * data (Seed.kt). Run on its own: `backend.BackendServerKt [port]` from the test class path.
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Who may call a route, as the app's AuthInterceptor sends its headers per section; CALLER is anyone whose
 * login is known (the service login, a guest or a user), as a route that answers even a caller without data.
 */
internal enum class Auth { NONE, SERVICE, AUTH, ACCOUNT, USER, PARTNER, SHOWCASE, DELIVERY, CALLER }

internal class Fail(val status: Int, val code: Int, message: String = "") : Exception(message)

internal fun fail(code: Int, message: String = "", status: Int = 400): Nothing = throw Fail(status, code, message)

internal class Html(val text: String)
internal class Redirect(val url: String)
internal class Png(val bytes: ByteArray)

/** A signed-in phone user or a guest (temporary) session; both log in with Basic login:password. */
internal class Account(val id: String, val phone: String?) {
    val passwords = mutableSetOf<String>()
    var card: Card? = null
    val bankCards = mutableListOf<BankCard>()
    val notes = mutableListOf<Note>()
    val extraFields = linkedMapOf<String, String>()
    val pushIds = mutableListOf<String>()
    val bought = mutableListOf<Map<String, Any?>>()
    val lastPurchase = mutableMapOf<String, LocalDateTime>()
    val unitUses = mutableMapOf<Long, Int>()
    val activeUnits = mutableSetOf<Long>()
    val cart = linkedMapOf<String, Int>()
    var cartPoint: Long? = null
    var stars = 0.0
    var salt: String? = null
    var subscription: Subscription? = null
    var inviter: Account? = null
    /** The day [inviter] was recorded. */
    var invitedOn: LocalDate? = null
    /** The bonuses the invited friends' purchases earned this account, by the day of each purchase. */
    val referralRewards = mutableListOf<Pair<LocalDate, Double>>()
}

internal class Call(
    val exchange: HttpExchange, val groups: List<String>, val who: Account?, val body: JsonObject, val base: String
) {
    private val query: Map<String, List<String>> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .groupBy({ decode(it.substringBefore('=')) }, { decode(it.substringAfter('=', "")) })

    fun q(name: String) = query[name]?.firstOrNull()
    fun qAll(name: String) = query[name].orEmpty()
    fun s(name: String, obj: JsonObject = body): String? = obj.get(name)?.takeUnless { it.isJsonNull }?.asString
    fun user() = who ?: fail(401, status = 401)
}

private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

internal val ISO: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
internal val SPACED: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
/** An instant in UTC, in the form the app's ISO dates take (millis, then Z). */
internal val ISO_UTC: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
internal val DOTTED: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
/** Operation dates, in the form the app's history parses them. */
internal val DOTTED_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

internal fun JsonObject.obj(name: String): JsonObject = getAsJsonObject(name)
internal fun JsonObject.list(name: String): List<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()
internal fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
internal fun JsonObject.num(name: String): Double = get(name)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0

/** A copy without the seed's own keys that the app does not read. */
internal fun JsonObject.without(vararg keys: String): JsonObject = deepCopy().also { copy -> keys.forEach { copy.remove(it) } }

internal fun template(data: Any?) = mapOf("data" to data)

class BackendServer(
    port: Int = 18080,
    private val service: Pair<String, String> = "service" to "service",
    private val courier: Pair<String, String> = "delivery" to "delivery",
    private val partner: Pair<String, String> = "API_LOGIN_PLACEHOLDER" to "API_PASSWORD_PLACEHOLDER",
) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = mutableListOf<Triple<String, Regex, Pair<Auth, Call.() -> Any?>>>()
    private val payments = mutableMapOf<String, Payment>()
    internal val seed: JsonObject = JsonParser.parseString(SEED).asJsonObject
    internal val rules: JsonObject = seed.obj("rules")
    internal val users = mutableMapOf<String, Account>()
    internal val guests = mutableMapOf<String, Account>()
    internal val random = Random(System.nanoTime())
    internal val loyalty = LoyaltyState()
    internal val content = ContentState()
    private var sequence = 1000L

    /** The codes "sent" by SMS or flash call, by phone (digits only); a test reads them as a user reads an SMS. */
    val sentCodes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Each request's method, path and status, with a failure's message, in the order answered (for a test's failure message). */
    val answers: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port/"

    private class Payment(val amount: Double, val title: String, val returnUrl: String, val onPaid: () -> Unit) {
        var paid = false
    }

    init {
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        loyaltyRoutes()
        contentRoutes()
        route("GET", "/pay/{}(/qr\\.nspk\\.ru)?", Auth.NONE) {
            val payment = payments[groups[0]] ?: fail(404, status = 404)
            Html(page("Оплата: ${payment.title}", if (payment.paid) "Счёт уже оплачен." else
                "<p>К оплате ${"%.2f".format(payment.amount)} ₽</p><form method='post'><button>Оплатить</button></form>"))
        }
        route("POST", "/pay/{}(?:/qr\\.nspk\\.ru)?", Auth.NONE) {
            val payment = payments[groups[0]] ?: fail(404, status = 404)
            if (!payment.paid) payment.onPaid().also { payment.paid = true }
            Redirect(payment.returnUrl)
        }
        route("GET", "/pages/{}", Auth.NONE) {
            Html(page(seed.obj("pages").str(groups[0]) ?: fail(404, status = 404), "Раздел комплекса «Патриот»."))
        }
        route("GET", "/stars/", Auth.NONE) {
            Html(page("Витрина звёзд", seed.list("stars").joinToString("") { "<p>${it.str("name")}</p>" }))
        }
        route("GET", "/(?:cinema/images|img)/{}\\.png", Auth.NONE) { Png(picture(groups[0])) }
    }

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    internal fun nextId() = ++sequence

    internal fun now(): LocalDateTime = LocalDateTime.now().withNano(0)

    internal fun today(): LocalDate = LocalDate.now()

    internal fun digits(count: Int) = (1..count).joinToString("") { random.nextInt(10).toString() }

    /** Adds a route; "{}" in the path stands for one path segment, handed to the handler in [Call.groups]. */
    internal fun route(method: String, path: String, auth: Auth, handler: Call.() -> Any?) {
        routes += Triple(method, Regex(path.replace("{}", "([^/]+)")), auth to handler)
    }

    /** A payment the bank's page takes: its form URL, and what happens when the payer confirms it. */
    internal fun bankPayment(base: String, amount: Double, title: String, returnUrl: String, sbp: Boolean, onPaid: () -> Unit): String {
        val id = "p${nextId()}"
        payments[id] = Payment(amount, title, returnUrl, onPaid)
        return base + "pay/" + id + if (sbp) "/qr.nspk.ru" else ""
    }

    internal fun page(title: String, content: String) =
        "<html><head><meta charset='utf-8'><title>$title</title></head><body><h1>$title</h1>$content</body></html>"

    private fun picture(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(name.hashCode() and 0xFFFFFF).brighter()
        graphics.fillRect(0, 0, 64, 64)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun basic(value: String?, scheme: String = "basic"): Pair<String, String>? =
        value?.split(',')?.map { it.trim() }?.firstOrNull { it.startsWith("$scheme ", ignoreCase = true) }?.let {
            runCatching { String(Base64.getDecoder().decode(it.substringAfter(' ').trim())) }.getOrNull()
        }?.takeIf { ':' in it }?.let { it.substringBefore(':') to it.substringAfter(':') }

    internal fun account(credentials: Pair<String, String>?): Account? = credentials?.let { (login, password) ->
        (users[login] ?: guests[login])?.takeIf { password in it.passwords }
    }

    private fun authorize(auth: Auth, headers: Headers): Account? {
        val authorization = headers.getFirst("Authorization")
        val basic = basic(authorization)
        fun projectId() = headers.getFirst("ProjectID")?.takeIf { it.isNotBlank() } ?: fail(9, "Нет ProjectID")
        val who: Account? = when (auth) {
            Auth.NONE -> return account(basic)
            Auth.SERVICE -> return if (basic == service) null else fail(401, status = 401)
            Auth.AUTH -> if (basic == service) return null else account(basic)?.takeIf { it.phone == null }
            Auth.ACCOUNT -> account(basic)
            Auth.CALLER -> if (basic == service) return null else account(basic)
            Auth.USER -> account(basic)?.takeIf { it.phone != null }
            Auth.PARTNER -> if (basic == partner) return null.also { projectId() } else null
            Auth.SHOWCASE -> if (basic == partner) account(basic(authorization, "bearer"))?.takeIf { it.phone != null } else null
            Auth.DELIVERY -> if (basic(headers.getFirst("AuthorizationDelivery")) == courier) {
                projectId()
                account(basic(headers.getFirst("AuthorizationUser")))
            } else null
        }
        return who ?: fail(401, "Нет доступа", 401)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val matches = routes.mapNotNull { route -> route.second.matchEntire(path)?.let { route to it } }
        val (route, match) = matches.firstOrNull { it.first.first == exchange.requestMethod }
            ?: return reply(exchange, if (matches.isEmpty()) 404 else 405, mapOf("code" to 404), "")
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port") + "/"
        val (status, result) = try {
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text).asJsonObject }
                .getOrElse { fail(9, "Неверный запрос") }
            synchronized(this) {
                val who = authorize(route.third.first, exchange.requestHeaders)
                200 to route.third.second(Call(exchange, match.groupValues.drop(1).map(::decode), who, body, base))
            }
        } catch (failure: Fail) {
            failure.status to mapOf("code" to failure.code, "message" to failure.message)
        } catch (error: RuntimeException) {
            error.printStackTrace()
            500 to mapOf("code" to 404, "message" to error.toString())
        }
        answers += "${exchange.requestMethod} $path $status" + ((result as? Map<*, *>)?.get("message")?.let { " $it" } ?: "")
        reply(exchange, status, result, base)
    }

    private fun reply(exchange: HttpExchange, status: Int, result: Any?, base: String) {
        val (type, bytes) = when (result) {
            is Html -> "text/html; charset=utf-8" to result.text.toByteArray()
            is Png -> "image/png" to result.bytes
            is Redirect -> {
                exchange.responseHeaders.add("Location", result.url)
                exchange.sendResponseHeaders(302, -1)
                return
            }
            is JsonElement, is Map<*, *>, is List<*> -> "application/json; charset=utf-8" to gson.toJson(result).replace("{base}", base).toByteArray()
            else -> "application/json; charset=utf-8" to "{}".toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 18080).start()
    println("Бэкенд-заглушка слушает ${server.url}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
