/*
 * Backend stand-in (see BackendServer), loyalty part of the main API: phone codes and sign-in, guest
 * sessions, the bonus card with its accounts, operations and bills, payment drafts, bound bank cards,
 * gift cards, special units, push history, referrals, extra fields, stars, parking and subscriptions.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

internal class Card(val id: Long, val number: String) {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var birthDate: String? = null
    val accounts = linkedMapOf("GLOBAL" to 0.0)
    var giftBurn: LocalDate? = null
    val operations = mutableListOf<Map<String, Any?>>()
    val bills = mutableMapOf<String, Map<String, Any?>>()
    var updated = System.currentTimeMillis()
}

internal class BankCard(val id: Long, val mask: String, val system: String, val way: String) {
    var active = false
}

internal class Note(val id: Long, val title: String, val message: String, val time: String) {
    var read = false
}

internal class Subscription(val tariff: JsonObject, val start: LocalDateTime, val end: LocalDateTime)

internal class Draft(
    val id: Long, val owner: Account, val product: String, val payment: String, val goods: List<Map<String, Any?>>,
    val total: Double, val toPay: Double, val spend: Map<String, Double>, val earn: Double, val units: List<Long>,
    val place: JsonObject?, val terminal: String?, val base: String
) {
    var state = "NEW"
    var confirmation = 0
    var formUrl = ""
    var processed = JsonObject()
    var giftCard: GiftCard? = null
    val leftToPay get() = toPay - spend.values.sum()
}

internal class GiftCard(val id: Long, val buyer: Account, val phone: String?, val image: String?, val balance: Double, val number: String, val date: String) {
    fun json() = mapOf("id" to id, "phone" to phone, "date" to date, "imageUrl" to image, "balance" to balance.toInt().toString(), "cardNum" to number)
}

internal class Ticket(val entry: LocalDateTime) {
    var paidUntil: LocalDateTime? = null
    var spent = 0.0
}

internal class LoyaltyState {
    val codes = mutableMapOf<String, Pair<String, LocalDateTime>>()
    val drafts = mutableMapOf<Long, Draft>()
    val giftCards = mutableListOf<GiftCard>()
    val plasticOwners = mutableMapOf<String, Account>()
    val starBills = mutableSetOf<String>()
    val tickets = mutableMapOf<String, Ticket>()
    val stock = mutableMapOf<String, Int>()
    val paidTerminals = mutableSetOf<String>()
    val feedbacks = mutableListOf<JsonObject>()
    /** Cheques sent by e-mail: draft id to address. */
    val mailedCheques = mutableListOf<Pair<Long, String>>()
}

private fun money(value: Double) = floor(value * 100 + 1e-6) / 100

internal fun normalPhone(text: String) = text.filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("8")) "7" + it.drop(1) else it }

internal fun parseBirthday(text: String?): LocalDate? = listOf(DOTTED, DateTimeFormatter.ISO_LOCAL_DATE)
    .firstNotNullOfOrNull { runCatching { LocalDate.parse(text?.take(10), it) }.getOrNull() }

internal fun BackendServer.cardJson(account: Account, card: Card) = mapOf(
    "code" to "0", "cardNum" to card.number, "phone" to account.phone, "id" to card.id, "firstName" to card.firstName,
    "lastName" to card.lastName, "email" to card.email, "balance" to card.accounts["GLOBAL"],
    "amount" to card.accounts.values.sum(), "updateTime" to card.updated, "birthDate" to card.birthDate,
    "cardMask" to "****" + card.number.takeLast(4)
)

internal fun BackendServer.notify(account: Account, title: String, message: String) {
    account.notes += Note(nextId(), title, message, now().format(ISO))
}

/** Books an operation on the card with its bill; bonuses are already moved by the caller. */
internal fun BackendServer.record(
    card: Card, place: String, type: String, earn: Double, spend: Double, amount: Double, extra: Double,
    goods: List<Map<String, Any?>> = emptyList(), cheque: String? = null
) {
    val id = "op${nextId()}"
    card.operations += mapOf(
        "id" to id, "place" to place, "dateOperation" to now().format(DOTTED_TIME), "amountEarn" to money(earn).toString(),
        "amountSpend" to money(spend).toString(), "type" to type, "state" to "SUCCESS", "amount" to money(amount).toString(),
        "extraAmount" to money(extra).toString()
    )
    card.bills[id] = mapOf(
        "goods" to goods, "total" to money(amount), "leftToPay" to money(extra), "amountEarn" to money(earn).toString(),
        "amountSpend" to money(spend).toString(), "extraAmount" to money(extra).toString(), "receipt_link" to cheque
    )
    card.updated = System.currentTimeMillis()
}

/** Gift bonuses burn after their date; the loss is booked as an operation. */
private fun BackendServer.burn(card: Card) {
    val gift = card.accounts["COMPLIMENTARY"] ?: return
    if (gift > 0 && card.giftBurn?.isBefore(today()) == true) {
        card.accounts["COMPLIMENTARY"] = 0.0
        record(card, "Бонусная программа", "BURN", 0.0, gift, gift, 0.0)
    }
}

private fun BackendServer.myCard(call: Call): Card = call.user().card?.also { burn(it) } ?: fail(3, "Карта не найдена")

private fun BackendServer.newCard(account: Account, request: JsonObject, call: Call): Card {
    val card = Card(nextId(), rules.str("cardPrefix") + digits(9))
    update(card, request, call)
    val welcome = rules.num("welcomeBonus")
    card.accounts["COMPLIMENTARY"] = welcome
    card.giftBurn = today().plusDays(30)
    record(card, "Бонусная программа", "WELCOME", welcome, 0.0, 0.0, 0.0)
    notify(account, "Добро пожаловать!", "Вам начислено ${welcome.toInt()} приветственных бонусов.")
    return card
}

private fun update(card: Card, request: JsonObject, call: Call) {
    call.s("birthDate", request)?.takeIf { it.isNotEmpty() }?.let { if (parseBirthday(it) == null) fail(2021, "Неверная дата рождения") }
    call.s("email", request)?.takeIf { it.isNotEmpty() }?.let { if ('@' !in it) fail(9, "Неверный e-mail") }
    call.s("firstName", request)?.let { card.firstName = it }
    call.s("lastName", request)?.let { card.lastName = it }
    call.s("email", request)?.let { card.email = it }
    call.s("birthDate", request)?.let { card.birthDate = it }
    card.updated = System.currentTimeMillis()
}

private fun BackendServer.cardError(code: String, message: String) = mapOf("code" to code, "message" to message)

private fun BackendServer.bankCards(account: Account) = mapOf(
    "bindingCards" to account.bankCards.map {
        mapOf("bindingId" to it.id, "cardMask" to it.mask, "paymentSystem" to it.system, "cardHolder" to "CARD HOLDER",
            "bankName" to "Банк", "expiryDate" to "12/29", "bindingState" to if (it.active) "ACTIVE" else "INACTIVE",
            "limitPay" to 0, "paymentWay" to it.way)
    }, "code" to 0, "state" to "SUCCESS"
)

private fun BackendServer.bind(account: Account, way: String) {
    account.bankCards += BankCard(nextId(), "220220**" + digits(4), if (way == "GOOGLE") "VISA" else "MIR", way)
        .also { it.active = account.bankCards.none { card -> card.active } }
}

private fun BackendServer.units(account: Account): List<Map<String, Any?>> = seed.list("specialUnits").map { unit ->
    val id = unit.num("id").toLong()
    unit.without("extraEarnPercent").apply {
        addProperty("countOfUsages", account.unitUses[id] ?: 0)
        addProperty("active", id in account.activeUnits)
        addProperty("availableToActivate", unitAvailable(account, unit))
    }.let { json -> json.keySet().associateWith { key -> json.get(key) } }
}

private fun BackendServer.unitAvailable(account: Account, unit: JsonObject): Boolean {
    if ((account.unitUses[unit.num("id").toLong()] ?: 0) >= unit.num("maxCountOfUsagesForPeriod")) return false
    if (unit.str("type") != "HAPPY_BIRTHDAY") return true
    val birthday = parseBirthday(account.card?.birthDate) ?: return false
    val thisYear = runCatching { birthday.withYear(today().year) }.getOrElse { LocalDate.of(today().year, 3, 1) }
    return listOf(thisYear.minusYears(1), thisYear, thisYear.plusYears(1))
        .any { kotlin.math.abs(it.toEpochDay() - today().toEpochDay()) <= rules.num("birthdayWindowDays") }
}

private fun BackendServer.activeSubscription(account: Account) = account.subscription?.takeIf { it.end.isAfter(now()) }

private fun BackendServer.place(id: Any?): JsonObject? = seed.list("places").firstOrNull { it.str("id") == id?.toString() }

/** What a retail terminal's open bill holds (an "e_c" terminal of the QR payment). */
private fun BackendServer.retailDraft(terminal: String): JsonObject =
    seed.list("retailDrafts").firstOrNull { it.str("terminal") == terminal } ?: fail(503, "Счёт не найден")

private fun BackendServer.createDraft(call: Call): Map<String, Any?> {
    val owner = call.user()
    val body = call.body
    val product = call.s("productType") ?: fail(9)
    val payment = call.s("paymentType") ?: fail(9)
    val terminal = call.s("terminalCode")
    val requested = body.list("goods")
    var place = place(call.s("retailPointId"))
    val goods: List<Map<String, Any?>> = when (product) {
        "MULTI_DRAFT" -> requested.map { good ->
            val offer = seed.obj("hotOffers").list("offers").firstOrNull { it.str("id") == call.s("code", good) } ?: fail(9, "Нет предложения")
            place = place ?: place(offer.str("retailPointId"))
            mapOf("name" to offer.str("title"), "price" to offer.obj("price").num("actualPrice"), "count" to good.num("count").toInt(), "code" to offer.str("id"))
        }
        "EXT_CART" -> {
            val draft = retailDraft(terminal ?: fail(9))
            if (terminal in loyalty.paidTerminals) fail(10101, "Счёт уже оплачен")
            place = place(draft.str("placeId"))
            draft.list("goods").map { good -> good.keySet().associateWith { good.get(it).asString as Any? } + ("price" to good.num("price")) + ("count" to good.num("count").toInt()) }
        }
        "EXT_BOOKING_CART" -> {
            val booking = content.bookings.values.firstOrNull { it.terminal == terminal } ?: fail(503, "Бронь не найдена")
            if (booking.paid) fail(10101, "Бронь уже оплачена")
            place = place(seed.obj("hotel").str("placeId"))
            listOf(mapOf("name" to "Проживание, бронь ${booking.id}", "price" to booking.price, "count" to 1, "code" to terminal))
        }
        else -> requested.map { good ->
            mapOf("name" to call.s("name", good), "price" to good.num("price"), "count" to good.num("count").toInt(), "code" to call.s("code", good))
        }
    }
    val total = money(goods.sumOf { (it["price"] as Double) * (it["count"] as Int) })
    if (total <= 0) fail(71, "Нулевая сумма")
    val toPay = if (product == "GIFT_CARD") money(total * (100 - rules.num("giftCardDiscountPercent")) / 100) else total
    val card = owner.card?.also { burn(it) }
    val spend = linkedMapOf<String, Double>()
    if (card != null && body.get("isSpendBonus")?.asBoolean == true) {
        var left = floor(toPay * rules.num("maxSpendPercent") / 100)
        for (type in listOf("COMPLIMENTARY", call.s("accountType") ?: "GLOBAL").distinct()) {
            val take = min(left, card.accounts[type] ?: 0.0)
            if (take > 0) spend[type] = take.also { left -= it }
        }
    }
    val units = owner.activeUnits.filter { id ->
        seed.list("specialUnits").first { it.num("id").toLong() == id }.getAsJsonArray("listOfRetailPointIds").any { it.asString == place?.str("id") }
    }
    val percent = maxOf(place?.str("currentBonus")?.toDouble() ?: rules.num("earnPercent"), activeSubscription(owner)?.tariff?.num("percent") ?: 0.0) +
        units.sumOf { id -> seed.list("specialUnits").first { it.num("id").toLong() == id }.num("extraEarnPercent") }
    val earn = if (card == null || product == "GIFT_CARD" || product == "SUBSCRIPTION") 0.0
        else floor((toPay - spend.values.sum()) * percent / 100)
    val draft = Draft(nextId(), owner, product, payment, goods, total, toPay, spend, earn, units, place, terminal, call.base)
    loyalty.drafts[draft.id] = draft
    return draftResult(draft)
}

private fun draftResult(draft: Draft) = mapOf(
    "draftId" to draft.id, "leftToPay" to money(draft.leftToPay), "freeGoods" to emptyList<Any>(), "bill" to mapOf("total" to money(draft.total)),
    "accountChanges" to if (draft.owner.card == null) emptyList() else (draft.spend.keys + "GLOBAL").distinct().map {
        mapOf("accountType" to it, "earn" to if (it == "GLOBAL") draft.earn else 0.0, "spend" to (draft.spend[it] ?: 0.0))
    }
)

private fun BackendServer.ownDraft(call: Call, id: Long): Draft {
    val draft = loyalty.drafts[id] ?: fail(503, "Черновик не найден")
    return if (draft.owner === call.user()) draft else fail(502, "Чужой черновик")
}

private fun BackendServer.processDraft(call: Call): Map<String, Any?> {
    val draft = ownDraft(call, call.body.num("draftId").toLong())
    if (draft.state == "PAID") fail(10101, "Уже оплачено")
    draft.processed = call.body
    val card = draft.owner.card
    if (card != null && draft.spend.any { (type, sum) -> (card.accounts[type] ?: 0.0) < sum }) fail(50, "Недостаточно бонусов")
    val left = draft.leftToPay
    when {
        left <= 0 || draft.payment in listOf("IN_RETAIL_POINT", "COURIER_CARD", "COURIER_CASH") -> pay(draft)
        draft.payment == "BINDING" -> draft.owner.bankCards.firstOrNull { it.active }?.let { pay(draft) } ?: fail(509, "Нет привязанной карты")
        draft.payment == "GOOGLE" -> if (call.s("paymentToken").isNullOrBlank()) fail(509, "Нет платёжного токена") else pay(draft)
        draft.payment in listOf("NEW_CARD", "SBP_QR", "BINDING_SBP_QR") -> {
            if (draft.state == "NEW") draft.formUrl = bankPayment(call.base, left, "заказ ${draft.id}", "zalderia://payment/${draft.id}", draft.payment != "NEW_CARD") {
                pay(draft)
                if (draft.processed.get("createBinding")?.asBoolean == true) bind(draft.owner, "CARD")
            }
            draft.state = "WAITING"
        }
        else -> fail(9, "Неизвестный способ оплаты")
    }
    return template(mapOf("message" to if (draft.state == "PAID") "Оплата прошла успешно" else "Ожидает оплаты",
        "confirmationCode" to draft.confirmation, "chequeUrl" to cheque(draft), "formUrl" to draft.formUrl, "giftCard" to draft.giftCard?.json()))
}

private fun cheque(draft: Draft) = if (draft.state == "PAID") draft.base + "api/cheque/${draft.id}" else null

/** The payment went through: bonuses move, the operation and its bill are booked, the product is handed over. */
private fun BackendServer.pay(draft: Draft) {
    val owner = draft.owner
    draft.state = "PAID"
    draft.confirmation = 1000 + random.nextInt(9000)
    val placeTitle = draft.place?.str("title") ?: "Комплекс «Патриот»"
    owner.card?.let { card ->
        draft.spend.forEach { (type, sum) -> card.accounts[type] = (card.accounts[type] ?: 0.0) - sum }
        card.accounts["GLOBAL"] = (card.accounts["GLOBAL"] ?: 0.0) + draft.earn
        val share = draft.spend.values.sum() / draft.toPay
        record(card, placeTitle, draft.product, draft.earn, draft.spend.values.sum(), draft.toPay, draft.leftToPay,
            draft.goods.mapIndexed { i, good ->
                val sum = (good["price"] as Double) * (good["count"] as Int) * draft.toPay / draft.total
                good + mapOf("orderNum" to i + 1, "spend" to money(sum * share), "earn" to money(draft.earn * sum / draft.toPay))
            }, cheque(draft))
        notify(owner, "Покупка в $placeTitle", "Начислено ${draft.earn.toInt()}, списано ${draft.spend.values.sum().toInt()} бонусов.")
    }
    draft.units.forEach { id ->
        owner.unitUses[id] = (owner.unitUses[id] ?: 0) + 1
        if (!unitAvailable(owner, seed.list("specialUnits").first { it.num("id").toLong() == id })) owner.activeUnits -= id
    }
    val request = draft.processed
    when (draft.product) {
        "GIFT_CARD" -> {
            val phone = request.str("receiverPhone")?.let(::normalPhone)?.takeIf { it.isNotEmpty() } ?: owner.phone
            loyalty.giftCards += GiftCard(nextId(), owner, phone, request.str("imageUrl"), draft.total, digits(16), today().format(DOTTED)).also { draft.giftCard = it }
            users[phone]?.takeIf { it !== owner }?.let { notify(it, "Вам подарили карту", request.str("congratulation") ?: "Подарочная карта на ${draft.total.toInt()} ₽") }
        }
        "SUBSCRIPTION" -> {
            val tariffId = draft.goods.firstOrNull()?.get("code")?.toString() ?: request.str("tariffId")
            val tariff = seed.list("tariffs").firstOrNull { it.str("id") == tariffId } ?: seed.list("tariffs").first()
            val start = activeSubscription(owner)?.end ?: now()
            val length = tariff.num("duration").toLong()
            owner.subscription = Subscription(tariff, start, when (tariff.str("unitMeasurement")) {
                "D" -> start.plusDays(length); "Y" -> start.plusYears(length); else -> start.plusMonths(length)
            })
        }
        "EXT_CART" -> loyalty.paidTerminals += draft.terminal!!
        "EXT_BOOKING_CART" -> content.bookings.values.first { it.terminal == draft.terminal }.paid = true
    }
    val inviter = owner.inviter
    val inviterCard = inviter?.card
    if (inviter != null && inviterCard != null && draft.leftToPay > 0) {
        val reward = floor(draft.leftToPay * rules.num("referralPercent") / 100)
        inviterCard.accounts["GLOBAL"] = (inviterCard.accounts["GLOBAL"] ?: 0.0) + reward
        record(inviterCard, "Приглашённый друг", "REFERRAL", reward, 0.0, 0.0, 0.0)
        inviter.referralRewards += today() to reward
    }
}

private fun BackendServer.ticketState(number: String): Pair<Ticket?, Map<String, Any?>> {
    val ticket = loyalty.tickets[number] ?: return null to mapOf("status" to 4)
    val now = now()
    val paidUntil = ticket.paidUntil
    val from = paidUntil ?: ticket.entry
    val minutes = if (paidUntil != null && !now.isAfter(paidUntil)) 0L else java.time.Duration.between(from, now).toMinutes()
    val tariffs = seed.obj("parking").list("tariffs")
    val items = mutableListOf<Map<String, Any?>>()
    var left = minutes
    var sum = 0.0
    for (tariff in tariffs) {
        if (left <= 0 || (tariff.has("count") && paidUntil != null)) continue
        val count = if (tariff.has("count")) min(tariff.num("count").toLong(), ceil(left / tariff.num("minutes")).toLong())
            else ceil(left / tariff.num("minutes")).toLong()
        left -= (count * tariff.num("minutes")).toLong()
        sum += count * tariff.num("price")
        items += mapOf("name" to tariff.str("name"), "count" to count, "itemTime" to count * tariff.num("minutes"),
            "itemPrice" to count * tariff.num("price"), "itemPriceStars" to count * tariff.num("price") / rules.num("starPriceRub"))
    }
    return ticket to mapOf("status" to if (sum > 0) 2 else 0, "entryTime" to ticket.entry.format(SPACED),
        "exitTime" to (paidUntil ?: now).format(SPACED), "sum" to sum, "sumStars" to sum / rules.num("starPriceRub"),
        "spentBonus" to ticket.spent, "surcharge" to 0.0, "tariffs" to listOf(mapOf("tariffName" to "Парковка", "items" to items)))
}

private fun BackendServer.starGood(account: Account, good: JsonObject): Map<String, Any?> {
    val interval = good.str("purchase_interval")?.toLongOrNull() ?: 0
    val next = account.lastPurchase[good.str("_id")]?.plusDays(interval)?.takeIf { interval > 0 && it.isAfter(now()) }
    return good.without("certificates").let { json -> json.keySet().associateWith { json.get(it) as Any? } } + mapOf(
        "limitIsExceeded" to (next != null), "nextDateAvailable" to next?.atZone(ZoneId.systemDefault())?.format(ISO_UTC),
        "certificates" to good.list("certificates").map { cert ->
            cert.without("stock").apply { addProperty("isAvailable", (loyalty.stock[cert.str("_id")] ?: 0) > 0) }
        })
}

private fun <T> paged(items: List<T>, page: Int?, size: Int?): Map<String, Any?> {
    val pageSize = size ?: maxOf(items.size, 1)
    val index = page ?: 0
    return mapOf("page" to index, "size" to pageSize, "totalElements" to items.size,
        "totalPages" to (items.size + pageSize - 1) / pageSize, "content" to items.drop(index * pageSize).take(pageSize))
}

internal fun BackendServer.loyaltyRoutes() {
    seed.obj("parking").list("tickets").forEach { loyalty.tickets[it.str("number")!!] = Ticket(now().minusMinutes(it.num("minutesAgo").toLong())) }
    seed.list("stars").flatMap { it.list("certificates") }.forEach { loyalty.stock[it.str("_id")!!] = it.num("stock").toInt() }
    val api = "/api/rest/"

    // Phone codes and sign-in (AuthInterceptor AUTH section: service or guest credentials)
    fun sendCode(call: Call, flash: Boolean): Map<String, Any?> {
        val phone = normalPhone(call.groups[0])
        if (phone.length != 11) return mapOf("sendState" to "ERROR", "errorCode" to "9", "errorMessage" to "Неверный номер")
        val review = seed.obj("reviewAccount")
        val code = if (phone == review.str("phone")) review.str("code")!! else digits(4)
        loyalty.codes[phone] = code to now().plusMinutes(rules.num("codeLifetimeMinutes").toLong())
        sentCodes[phone] = code
        println(if (flash) "Звонок на +$phone с номера +7800555$code" else "СМС на +$phone: код $code")
        return mapOf("sendState" to "SENT", "providerName" to if (flash) "flashcall" else "sms", "messageId" to "m${nextId()}",
            "flashCallPossible" to flash)
    }
    route("POST", "${api}phones/{}/token/v2/sms", Auth.AUTH) { sendCode(this, false) }
    route("POST", "${api}phones/{}/token/v2/flashcall", Auth.AUTH) { sendCode(this, true) }
    route("POST", "${api}phones/{}/approving", Auth.AUTH) {
        val phone = normalPhone(groups[0])
        val (code, until) = loyalty.codes[phone] ?: return@route mapOf("code" to 1)
        when {
            until.isBefore(now()) -> mapOf("code" to 302)
            code != s("password") -> mapOf("code" to 1)
            else -> {
                loyalty.codes -= phone
                val password = digits(12)
                users.getOrPut(phone) { Account(phone, phone) }.passwords += password
                mapOf("code" to 0, "password" to password)
            }
        }
    }
    route("GET", "${api}registration", Auth.AUTH) {
        val guest = Account("g${nextId()}", null)
        val token = digits(16)
        guest.passwords += token
        guests[guest.id] = guest
        mapOf("userId" to guest.id, "token" to token)
    }

    // The bonus card; a known caller without one (the app's service login before a guest session, a guest) has none.
    route("GET", "${api}cards/mycard", Auth.CALLER) {
        who?.card?.let { burn(it); cardJson(who, it) } ?: cardError("3", "Карта не найдена")
    }
    route("POST", "${api}cards", Auth.USER) {
        val account = user()
        val plastic = s("cardNum")?.takeIf { it.isNotBlank() }
        when {
            plastic != null -> cardError("3", "Используйте привязку пластиковой карты")
            account.card != null -> cardJson(account, account.card!!.also { update(it, body, this) })
            else -> cardJson(account, newCard(account, body, this).also { account.card = it })
        }
    }
    route("PUT", "${api}cards/mycard", Auth.USER) { cardJson(user(), myCard(this).also { update(it, body, this) }) }
    route("PUT", "${api}cards/mycard/byCardNum", Auth.USER) {
        val account = user()
        val plastic = seed.list("plasticCards").firstOrNull { it.str("cardNum") == s("cardNum") }
        val owner = plastic?.let { loyalty.plasticOwners[it.str("cardNum")] }
        when {
            plastic == null -> cardError("3", "Карта не найдена")
            owner != null && owner !== account -> cardError("10", "Карта уже привязана")
            s("rrn") != plastic.str("rrn") -> cardError("18", "RRN не совпадает с картой")
            owner === account -> cardJson(account, account.card!!)
            else -> {
                val card = Card(nextId(), plastic.str("cardNum")!!)
                account.card?.let { old ->
                    card.firstName = old.firstName; card.lastName = old.lastName; card.email = old.email; card.birthDate = old.birthDate
                    old.accounts.forEach { (type, sum) -> card.accounts[type] = sum }
                    card.giftBurn = old.giftBurn
                }
                card.accounts["GLOBAL"] = (card.accounts["GLOBAL"] ?: 0.0) + plastic.num("balance")
                record(card, "Бонусная программа", "TRANSFER", plastic.num("balance"), 0.0, 0.0, 0.0)
                loyalty.plasticOwners[plastic.str("cardNum")!!] = account
                account.card = card
                cardJson(account, card)
            }
        }
    }
    route("GET", "${api}cards/mycard/balance", Auth.USER) {
        val card = myCard(this)
        if (q("cardId") != card.id.toString()) fail(3, "Карта не найдена")
        mapOf("amount" to card.accounts.values.sum(), "balance" to card.accounts["GLOBAL"])
    }
    route("GET", "${api}cards/mycard/operations", Auth.USER) { myCard(this).operations.reversed() }
    route("GET", "${api}cards/mycard/operations/{}/bill", Auth.USER) { template(myCard(this).bills[groups[0]] ?: fail(9, "Нет чека")) }
    route("GET", "${api}cards/mycard/salt", Auth.USER) {
        val account = user()
        if (account.card == null) mapOf("code" to 57) else mapOf("code" to 0, "message" to digits(16).also { account.salt = it })
    }
    route("POST", "${api}cards/mycard/pushId", Auth.USER) {
        user().pushIds += s("pushId") ?: fail(9)
        mapOf("state" to "SUCCESS")
    }
    route("DELETE", "${api}user", Auth.USER) {
        val account = user()
        users.remove(account.phone)
        loyalty.plasticOwners.values.removeIf { it === account }
        template(mapOf("status" to "SUCCESS"))
    }
    route("POST", "${api}feedbacks", Auth.USER) {
        val rating = body.num("rating").toInt()
        if (rating !in 1..5) mapOf("state" to "ERROR") else mapOf("state" to "SUCCESS").also { loyalty.feedbacks += body }
    }
    route("GET", "/api/cheque/{}", Auth.NONE) {
        val draft = loyalty.drafts[groups[0].toLongOrNull()]?.takeIf { it.state == "PAID" } ?: fail(404, status = 404)
        Html(page("Кассовый чек № ${draft.id}", draft.goods.joinToString("") { "<p>${it["name"]} × ${it["count"]} — ${it["price"]} ₽</p>" } +
            "<p>Итого ${draft.toPay} ₽, бонусами ${draft.spend.values.sum()}, начислено ${draft.earn}</p>"))
    }

    // Payment drafts (PAYMENT section: the user's or the guest's credentials)
    route("GET", "${api}store/balance", Auth.ACCOUNT) {
        val card = user().card?.also { burn(it) } ?: return@route emptyList<Any>()
        (card.accounts + ("STAR" to user().stars)).entries.filter { it.key == "GLOBAL" || it.value > 0 }.mapIndexed { i, (type, sum) ->
            mapOf("id" to i + 1L, "accountType" to type, "availableAmount" to sum, "amount" to sum,
                "burnDate" to card.giftBurn?.takeIf { type == "COMPLIMENTARY" }?.format(DOTTED))
        }
    }
    route("POST", "${api}store/createDraft", Auth.ACCOUNT) { template(createDraft(this)) }
    route("POST", "${api}store/processDraft", Auth.ACCOUNT) { processDraft(this) }
    route("GET", "${api}store/completeDraft/{}", Auth.ACCOUNT) {
        val draft = ownDraft(this, groups[0].toLongOrNull() ?: fail(9))
        when (draft.state) {
            "NEW" -> fail(511, "Черновик не подготовлен")
            "WAITING" -> fail(505, "Оплата не подтверждена")
            else -> template(mapOf("message" to "Оплата прошла успешно", "confirmationCode" to draft.confirmation,
                "chequeUrl" to cheque(draft), "status" to 1, "draftResult" to draftResult(draft), "giftCard" to draft.giftCard?.json()))
        }
    }
    route("GET", "${api}store/discount", Auth.ACCOUNT) { template(mapOf("percentRate" to rules.num("giftCardDiscountPercent"))) }
    route("POST", "${api}draft/email", Auth.ACCOUNT) {
        val draft = ownDraft(this, s("draftId")?.toLongOrNull() ?: fail(9))
        if (draft.state != "PAID") fail(501, "Черновик не оплачен")
        val email = s("email")?.takeIf { '@' in it } ?: fail(9, "Неверный e-mail")
        loyalty.mailedCheques += draft.id to email
        template(mapOf("message" to "Чек отправлен на $email"))
    }
    route("GET", "${api}retailDrafts/{}", Auth.ACCOUNT) {
        val draft = retailDraft(groups[0])
        val card = user().card
        val goods = draft.list("goods").map { good -> mapOf("code" to good.str("code"), "name" to good.str("name"), "price" to good.num("price"), "count" to good.num("count").toInt()) }
        template(mapOf("orderId" to draft.str("orderId"), "isPaid" to (groups[0] in loyalty.paidTerminals),
            "bill" to mapOf("goods" to goods, "total" to money(goods.sumOf { (it["price"] as Double) * (it["count"] as Int) })),
            "possibleToSpend" to card?.accounts?.map { (type, sum) -> mapOf("accountType" to type, "availableAmount" to sum, "amount" to sum) }.orEmpty()))
    }

    // Bound bank cards
    route("GET", "${api}extraPayment/card", Auth.ACCOUNT) { bankCards(user()) }
    route("GET", "${api}extraPayment/bind", Auth.ACCOUNT) {
        val account = user()
        mapOf("formUrl" to bankPayment(base, 1.0, "привязка карты", "zalderia://card/bound", false) { bind(account, "CARD") },
            "code" to 0, "state" to "SUCCESS")
    }
    route("POST", "${api}extraPayment/bind/google", Auth.ACCOUNT) {
        if (s("token").isNullOrBlank()) mapOf("code" to 2, "state" to "ERROR", "message" to "Нет токена")
        else mapOf("code" to 0, "state" to "SUCCESS").also { bind(user(), "GOOGLE") }
    }
    route("DELETE", "${api}v2/extraPayment/card/{}", Auth.ACCOUNT) {
        val account = user()
        val card = account.bankCards.firstOrNull { it.id.toString() == groups[0] } ?: fail(2, "Карта не найдена")
        account.bankCards -= card
        if (card.active) account.bankCards.firstOrNull()?.active = true
        template(bankCards(account))
    }
    route("PUT", "${api}v2/extraPayment/card/activate/{}", Auth.ACCOUNT) {
        val account = user()
        val card = account.bankCards.firstOrNull { it.id.toString() == groups[0] } ?: fail(2, "Карта не найдена")
        account.bankCards.forEach { it.active = it === card }
        template(bankCards(account))
    }

    // Gift cards
    route("GET", "/api/temprest/giftCards", Auth.ACCOUNT) {
        val account = user()
        loyalty.giftCards.filter { it.buyer === account || (account.phone != null && it.phone == account.phone) }.map { it.json() }
    }
    route("GET", "/api/temprest/giftCards/Images", Auth.NONE) { seed.getAsJsonArray("giftCardImages") }

    // Special units
    route("GET", "${api}specialUnits", Auth.ACCOUNT) { template(mapOf("items" to units(user()))) }
    route("PATCH", "${api}specialUnits/changeActivationState/{}", Auth.USER) {
        val account = user()
        val unit = seed.list("specialUnits").firstOrNull { it.str("id") == groups[0] } ?: fail(74, "Акция не найдена")
        val id = unit.num("id").toLong()
        when {
            id in account.activeUnits -> account.activeUnits -= id
            unitAvailable(account, unit) -> account.activeUnits += id
            else -> fail(75, "Акцию нельзя активировать")
        }
        template(mapOf("items" to units(account)))
    }

    // Push history
    route("GET", "${api}push/history", Auth.USER) {
        val notes = user().notes.reversed().map {
            mapOf("id" to it.id, "type" to "INFO", "sendingTime" to it.time, "isRead" to it.read, "model" to mapOf("title" to it.title, "message" to it.message))
        }
        val size = q("size")?.toIntOrNull() ?: 20
        template(notes.drop((q("page")?.toIntOrNull() ?: 0) * size).take(size))
    }
    route("POST", "${api}push/history/read", Auth.USER) {
        val ids = body.getAsJsonArray("listId")?.map { it.asLong }.orEmpty()
        val read = body.get("isRead")?.asBoolean ?: true
        user().notes.filter { it.id in ids }.forEach { it.read = read }
        mapOf("state" to "SUCCESS")
    }
    route("GET", "${api}push/history/count", Auth.USER) {
        val read = q("isRead")?.toBooleanStrictOrNull() ?: fail(9)
        template(mapOf("count" to user().notes.count { it.read == read }))
    }

    // Referrals and extra fields
    route("PUT", "${api}refer", Auth.USER) {
        val account = user()
        val inviter = users.values.firstOrNull { it.card?.id == body.num("referId").toLong() }
        if (inviter == null || inviter === account || account.inviter != null) mapOf("state" to "ERROR")
        else mapOf("state" to "SUCCESS").also { account.inviter = inviter; account.invitedOn = today() }
    }
    route("GET", "${api}refer/", Auth.USER) {
        val account = user()
        // The period runs from `from` days before today to `to` days before today.
        val period = today().minusDays(q("from")?.toLongOrNull() ?: 0)..today().minusDays(q("to")?.toLongOrNull() ?: 0)
        val friends = users.values.filter { it.inviter === account }
        val friendsOfFriends = users.values.filter { it.inviter in friends }
        val rewards = account.referralRewards.filter { it.first in period }
        listOf(1 to friends, 2 to friendsOfFriends).map { (level, people) ->
            mapOf("level" to level, "referalInfoPerTimes" to listOf(mapOf("timeInterval" to "ALL",
                "purchasesNumber" to if (level == 1) rewards.size else 0, "chargesNumber" to if (level == 1) rewards.sumOf { it.second } else 0.0,
                "referalsNumber" to people.count { it.invitedOn?.let(period::contains) == true })))
        }
    }
    route("GET", "${api}furca/api/referal", Auth.NONE) {
        val inviter = users[normalPhone(q("userPhone").orEmpty())]?.inviter?.takeIf { it.card != null } ?: fail(3, "Пригласивший не найден")
        template(mapOf("_id" to "ref${inviter.card!!.id}", "inviter" to inviter.card!!.id.toString(), "name" to q("name"), "userPhone" to inviter.phone))
    }
    fun fields(account: Account) = mapOf("status" to "SUCCESS", "extraFields" to account.extraFields.map { mapOf("key" to it.key, "value" to it.value) })
    route("GET", "${api}associationList", Auth.USER) { fields(user()) }
    route("POST", "${api}associationList", Auth.USER) {
        body.list("extraFields").forEach { field -> user().extraFields[s("key", field) ?: fail(9)] = s("value", field).orEmpty() }
        fields(user())
    }
    route("DELETE", "${api}associationList", Auth.USER) {
        if (user().extraFields.remove(s("key")) == null) fail(9, "Нет такого поля")
        fields(user())
    }

    // Stars: receipts earn them, the showcase spends them (SHOWCASE: partner Basic plus the user as Bearer)
    route("GET", "${api}star/balance", Auth.USER) { mapOf("stars" to user().stars, "state" to "SUCCESS") }
    route("POST", "${api}star/earn", Auth.USER) {
        val account = user()
        val sum = s("s")?.replace(',', '.')?.toDoubleOrNull()
        val key = listOf("fn", "fd", "fp").map { s(it).orEmpty() }
        val date = runCatching { LocalDateTime.parse(s("t")?.take(13), DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm")) }.getOrNull()
        val stars = floor((sum ?: 0.0) / rules.num("rublesPerStar"))
        val error = when {
            sum == null || key.any { it.isEmpty() } -> 310
            key.joinToString("/") in loyalty.starBills -> 303
            date != null && date.isBefore(now().minusDays(30)) -> 302
            stars < 1 -> 309
            else -> null
        }
        if (error != null) return@route mapOf("code" to error, "state" to "ERROR", "message" to "Чек не принят")
        loyalty.starBills += key.joinToString("/")
        account.stars += stars
        mapOf("code" to 0, "starsEarned" to stars, "state" to "SUCCESS")
    }
    route("POST", "/stars/cards", Auth.SHOWCASE) {
        val account = user()
        val goods = seed.list("stars").filter { good ->
            (s("category").isNullOrEmpty() || good.getAsJsonArray("category").any { it.asString == s("category") }) &&
                (s("name").isNullOrEmpty() || good.str("name")!!.contains(s("name")!!, ignoreCase = true)) &&
                (s("currency").isNullOrEmpty() || good.list("certificates").any { it.str("currency") == s("currency") })
        }.sortedBy { good -> good.list("certificates").first().num("nominal") * if (q("sort")?.startsWith("-") == true) -1 else 1 }
        paged(goods.map { starGood(account, it) }, q("page")?.toIntOrNull(), q("size")?.toIntOrNull())
    }
    route("POST", "/stars/payment", Auth.SHOWCASE) {
        val account = user()
        val good = seed.list("stars").firstOrNull { good -> good.list("certificates").any { it.str("_id") == s("certificateId") } }
        val cert = good?.list("certificates")?.first { it.str("_id") == s("certificateId") }
        val interval = good?.str("purchase_interval")?.toLongOrNull() ?: 0
        val price = cert?.num("nominal") ?: 0.0
        val bonus = cert?.str("currency") == "bonus"
        val message = when {
            good == null || cert == null -> "CERTIFICATE_IS_NOT_FOUND"
            (loyalty.stock[cert.str("_id")] ?: 0) <= 0 -> "CERTIFICATE_IS_ALREADY_SOLD"
            interval > 0 && account.lastPurchase[good.str("_id")]?.plusDays(interval)?.isAfter(now()) == true -> "PURCHASE_LIMIT_EXCEPTION"
            (if (bonus) account.card?.accounts?.get("GLOBAL") ?: 0.0 else account.stars) < price -> "NOT_ENOUGH_STARS"
            else -> null
        }
        if (message != null) return@route mapOf("statusCode" to 400, "message" to message)
        loyalty.stock[cert!!.str("_id")!!] = loyalty.stock[cert.str("_id")]!! - 1
        if (bonus) account.card!!.let { card ->
            card.accounts["GLOBAL"] = card.accounts["GLOBAL"]!! - price
            record(card, good!!.str("partner")!!, "STAR_SHOWCASE", 0.0, price, price, 0.0)
        } else account.stars -= price
        account.lastPurchase[good!!.str("_id")!!] = now()
        account.bought += mapOf("_id" to "b${nextId()}", "name" to good.str("name"), "jpg_url" to good.str("jpg_url"),
            "partner" to good.str("partner"), "category" to good.getAsJsonArray("category"), "activation_code" to digits(8),
            "nominal" to price.toInt(), "currency" to cert.str("currency"), "how_to" to cert.str("how_to"),
            "description" to cert.str("description"), "bill_date" to now().format(ISO), "promocode" to "", "activated" to false)
        mapOf("email" to s("email"), "statusCode" to 200)
    }
    route("GET", "/stars/sold/count", Auth.SHOWCASE) { mapOf("totalElements" to user().bought.size) }
    route("POST", "/stars/sold/search", Auth.SHOWCASE) { paged(user().bought.reversed(), q("page")?.toIntOrNull(), q("size")?.toIntOrNull()) }

    // Parking
    route("GET", "${api}parking/ticket/{}", Auth.USER) { ticketState(groups[0]).second }
    route("POST", "${api}parking/buyTicket", Auth.USER) {
        val account = user()
        val (ticket, state) = ticketState(s("ticketCode").orEmpty())
        val sum = state["sum"] as? Double ?: 0.0
        val card = account.card
        if (ticket == null || card == null || sum <= 0) return@route mapOf("state" to "ERROR", "code" to if (ticket == null) 9 else 71)
        val spend = min(sum, card.accounts["GLOBAL"] ?: 0.0)
        val surcharge = sum - spend
        if (surcharge > 0 && body.get("isSurchargeFromACreditCard")?.asBoolean != true) return@route mapOf("state" to "ERROR", "code" to 50)
        if (surcharge > 0 && account.bankCards.none { it.active }) return@route mapOf("state" to "ERROR", "code" to 509)
        card.accounts["GLOBAL"] = card.accounts["GLOBAL"]!! - spend
        ticket.paidUntil = now().plusMinutes(rules.num("exitMinutes").toLong())
        ticket.spent += spend
        record(card, "Парковка", "PARKING", 0.0, spend, sum, surcharge)
        mapOf("rrn" to digits(12), "state" to "SUCCESS", "spent" to spend, "earned" to 0.0, "leftToPay" to surcharge,
            "needSmsConfirm" to false, "exitTo" to ticket.paidUntil!!.format(SPACED))
    }
    route("POST", "${api}parking/buyTicketByStars", Auth.USER) {
        val account = user()
        val (ticket, state) = ticketState(s("ticketCode").orEmpty())
        val stars = state["sumStars"] as? Double ?: 0.0
        when {
            ticket == null || stars <= 0 -> mapOf("state" to "ERROR", "code" to if (ticket == null) 9 else 71)
            account.stars < stars -> mapOf("state" to "ERROR", "code" to 306)
            else -> {
                account.stars -= stars
                ticket.paidUntil = now().plusMinutes(rules.num("exitMinutes").toLong())
                mapOf("state" to "SUCCESS", "spent" to stars, "exitTo" to ticket.paidUntil!!.format(SPACED))
            }
        }
    }

    // Subscriptions
    route("GET", "${api}subscription", Auth.ACCOUNT) {
        val subscription = activeSubscription(user())
        template(if (subscription == null) mapOf("isActive" to false) else mapOf("isActive" to true,
            "startDate" to subscription.start.format(ISO), "endDate" to subscription.end.format(ISO), "tariff" to subscription.tariff))
    }
    route("GET", "${api}tariffs", Auth.NONE) { template(seed.getAsJsonArray("tariffs")) }
}
