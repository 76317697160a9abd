/*
 * Backend stand-in (see BackendServer), content and partner services: places and news, the cinema
 * schedule, the service notice, SBP banks, hot offers (/hot/), table reservations (/reservation/), hotel
 * booking and the delivery service (/delivery/) with its zones, catalogue, carts and orders.
 */
package backend

import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class Booking(val id: Long, val terminal: String, val rooms: Map<String, Int>, val start: LocalDate, val end: LocalDate, val price: Double, val made: LocalDateTime) {
    var paid = false
}

internal class Order(val id: String, val bill: String, val point: Long, val sum: Double) {
    var state = "NEW"
}

internal class ContentState {
    val bookings = mutableMapOf<Long, Booking>()
    val orders = mutableMapOf<String, Order>()
    val tables = mutableMapOf<String, Int>()
    /** The table reservations taken: place id, name, phone, guests, date and time, as the request gave them. */
    val reservations = mutableListOf<List<String?>>()
    /** The children's ages of each rooms search, as the request gave them. */
    val roomSearches = mutableListOf<List<String>>()
    var deadDate: String? = null
}

private fun BackendServer.placeJson(place: JsonObject) = place.without("terminals", "seatsPerSlot")

private fun BackendServer.placeById(id: String?) = seed.list("places").firstOrNull { it.str("id") == id }

/** An offer as the hot-offers service answers it, with its partner's address and contacts. */
private fun BackendServer.offer(offer: JsonObject): JsonObject = offer.deepCopy().apply {
    val partner = placeById(offer.str("retailPointId"))
    addProperty("retailPointName", partner?.str("title"))
    partner?.let { add("address", it.obj("address")); add("phones", com.google.gson.JsonArray().apply { add(it.str("phone")) }) }
    addProperty("info", partner?.str("partnerDescription"))
    addProperty("moreFromPartner", seed.obj("hotOffers").list("offers").count { it.str("retailPointId") == offer.str("retailPointId") } - 1)
}

private fun BackendServer.offers(filter: (JsonObject) -> Boolean): Map<String, Any?> {
    val chosen = seed.obj("hotOffers").list("offers").filter(filter).map { offer(it) }
    // The app reads "offers" alone (BrinoVexListResponse); each item carries its own productType.
    return template(mapOf("categories" to seed.obj("hotOffers").getAsJsonArray("categories"), "offers" to chosen))
}

private fun BackendServer.room(code: String?) = seed.obj("hotel").list("rooms").firstOrNull { it.str("code") == code }

/** Rooms of a type left for a night: the hotel's count less the paid bookings and those held for half an hour. */
private fun BackendServer.freeRooms(room: JsonObject, night: LocalDate) = room.num("rooms_quantity").toInt() - content.bookings.values
    .filter { (it.paid || it.made.isAfter(now().minusMinutes(30))) && !night.isBefore(it.start) && night.isBefore(it.end) }
    .sumOf { it.rooms[room.str("code")] ?: 0 }

private fun nights(start: LocalDate, end: LocalDate) = generateSequence(start) { it.plusDays(1) }.takeWhile { it.isBefore(end) }.toList()

private fun BackendServer.dates(call: Call, from: String, to: String): Pair<LocalDate, LocalDate> {
    val start = runCatching { LocalDate.parse(call.q(from) ?: call.s(from)?.take(10)) }.getOrNull() ?: fail(2021, "Неверная дата")
    val end = runCatching { LocalDate.parse(call.q(to) ?: call.s(to)?.take(10)) }.getOrNull() ?: fail(2021, "Неверная дата")
    if (start.isBefore(today()) || !end.isAfter(start)) fail(2004, "Неверные даты")
    return start to end
}

/** The placements of one room for the guests and their price over the nights: the room, extra beds, children. */
private fun placements(room: JsonObject, factor: Double, adults: Int, children: Int, nights: Int): List<Map<String, Any?>> {
    val night = room.num("pricePerNight") * factor
    return (0 until adults + children).map { i ->
        val child = i >= adults
        val extra = i >= room.num("occupancy")
        val kind = (if (extra) "extra_" else "") + if (child) "child" else "adult"
        val price = when { i == 0 -> night; child -> room.num("childPrice") * factor; extra -> night / 2; else -> 0.0 } * nights
        mapOf("index" to i, "code" to (i + 1).toString(), "kind" to kind, "price" to "%.2f".format(price).replace(',', '.'),
            "capacity" to 1, "min_age" to if (child) 0 else 18, "max_age" to if (child) 17 else 120)
    }
}

private fun BackendServer.ratePlans(promo: String?) = seed.obj("hotel").list("ratePlans")
    .filter { plan -> plan.str("promoCode")?.equals(promo, ignoreCase = true) ?: true }

private fun BackendServer.deliveryPoint(id: Any?) = seed.obj("delivery").list("points").firstOrNull { it.str("id") == id?.toString() }
    ?: fail(9, "Точка не найдена")

private fun inside(polygon: List<List<Double>>, lat: Double, lon: Double): Boolean {
    var inside = false
    for (i in polygon.indices) {
        val (aLat, aLon) = polygon[i]
        val (bLat, bLon) = polygon[(i + polygon.size - 1) % polygon.size]
        if ((aLon > lon) != (bLon > lon) && lat < (bLat - aLat) * (lon - aLon) / (bLon - aLon) + aLat) inside = !inside
    }
    return inside
}

private fun zoneAt(point: JsonObject, coordinates: List<String>?): JsonObject? {
    val (lat, lon) = coordinates?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 } ?: return null
    return point.list("zones").firstOrNull { zone -> inside(zone.getAsJsonArray("polygon").map { p -> p.asJsonArray.map { it.asDouble } }, lat, lon) }
}

private fun Call.coordinates(obj: JsonObject = body) = obj.getAsJsonArray("coordinates")?.map { it.asString }

private fun BackendServer.deliveryPointJson(point: JsonObject): Map<String, Any?> {
    val place = placeById(point.str("placeId"))!!
    return mapOf("id" to point.num("id").toLong(), "categoryId" to point.num("categoryId").toLong(), "networkId" to point.num("networkId").toLong(),
        "address" to place.obj("address"), "title" to place.str("title"), "rating" to point.num("rating"), "phone" to place.str("phone"),
        "images" to place.getAsJsonArray("pictures"), "pointType" to point.getAsJsonArray("pointType"), "delivery" to point.getAsJsonArray("delivery"))
}

private fun BackendServer.good(id: String) = seed.obj("delivery").list("goods").firstOrNull { it.str("id") == id }

private fun BackendServer.goodJson(good: JsonObject) = good.without("point").apply { addProperty("_id", good.str("id")) }

private fun BackendServer.cart(account: Account) = template(mapOf("retail_point_id" to account.cartPoint,
    "goods" to account.cart.map { (id, count) -> mapOf("id" to id, "item" to goodJson(good(id)!!), "count" to count) }))

/** Hourly slots from the earliest moment the point can serve, today and tomorrow, within its hours. */
private fun BackendServer.slots(point: JsonObject, lead: Long): List<Pair<LocalDateTime, LocalDateTime>> {
    val open = LocalTime.parse(point.str("from"))
    val close = LocalTime.parse(point.str("to"))
    val earliest = now().plusMinutes(lead)
    return listOf(today(), today().plusDays(1)).flatMap { day ->
        generateSequence(day.atTime(open)) { it.plusHours(1) }.takeWhile { !it.plusHours(1).isAfter(day.atTime(close)) }
            .filter { !it.isBefore(earliest.withMinute(0).withSecond(0)) && it.plusHours(1).isAfter(earliest) }.map { it to it.plusHours(1) }
    }
}

internal fun BackendServer.contentRoutes() {
    val api = "/api/rest/"
    route("GET", "${api}points", Auth.SERVICE) {
        seed.list("places").map { mapOf("id" to it.num("id").toInt(), "networkId" to it.num("networkId").toInt(), "firmId" to it.str("gisFirmId")) }
    }
    route("GET", "${api}addresses", Auth.SERVICE) { seed.list("places").map { placeJson(it) } }
    route("GET", "${api}address", Auth.SERVICE) {
        val place = q("id")?.let { placeById(it) }
            ?: q("terminalCode")?.let { code -> seed.list("places").firstOrNull { p -> p.getAsJsonArray("terminals").any { it.asString == code } } }
        placeJson(place ?: fail(9, "Точка не найдена"))
    }
    route("GET", "${api}points/news", Auth.SERVICE) { seed.getAsJsonArray("news") }
    route("GET", "/cinema/cinema-schedule", Auth.NONE) { mapOf("films" to (seed.obj("cinemas").getAsJsonArray(q("cinema_id") ?: "") ?: emptyList<Any>())) }
    route("GET", "/cinema/film/{}", Auth.NONE) {
        val film = seed.obj("cinemas").entrySet().flatMap { it.value.asJsonArray.map { f -> f.asJsonObject } }.firstOrNull { it.str("id") == groups[0] }
            ?: fail(404, status = 404)
        Html(page(film.str("name")!!, "<p>${film.str("description")}</p>"))
    }
    route("GET", "/api/galvoVo", Auth.NONE) { template(seed.obj("shutdownNotice").deepCopy().apply { addProperty("deadDate", content.deadDate) }) }
    route("GET", "${api}qrNspkBankList", Auth.NONE) { mapOf("version" to "1", "dictionary" to seed.getAsJsonArray("sbpBanks")) }

    // Hot offers (partner credentials and ProjectID)
    route("POST", "/hot/special/search", Auth.PARTNER) { offers { true } }
    route("GET", "/hot/special/search/{}", Auth.PARTNER) { offers { it.str("retailPointId") == groups[0] } }
    route("POST", "/hot/special/search/ratio", Auth.PARTNER) {
        offers { it.obj("price").str("ratio") == s("ratio") && it.str("type") == s("type") }
    }

    // Table reservation in a restaurant
    route("POST", "/reservation/reservation", Auth.PARTNER) {
        val place = placeById(body.get("pointId")?.asString)?.takeIf { it.get("booking").asBoolean } ?: fail(9, "Точка не принимает брони")
        val data = body.obj("reservationData")
        val date = listOf(DOTTED, DateTimeFormatter.ISO_LOCAL_DATE).firstNotNullOfOrNull { runCatching { LocalDate.parse(s("date", data), it) }.getOrNull() }
        val time = runCatching { LocalTime.parse(s("time", data)) }.getOrNull()
        val guests = s("guestQuantity", data)?.filter { it.isDigit() }?.toIntOrNull()
        if (date == null || time == null) fail(2021, "Неверная дата")
        if (date.atTime(time).isBefore(now())) fail(2004, "Время прошло")
        if (guests == null || guests < 1 || s("name", data).isNullOrBlank() || s("phone", data).isNullOrBlank()) fail(2014, "Не заполнены поля")
        val slot = "${place.str("id")}/$date/${time.hour}"
        val taken = content.tables[slot] ?: 0
        if (taken + guests > place.num("seatsPerSlot")) return@route template(mapOf("state" to "NO_SEATS"))
        content.tables[slot] = taken + guests
        content.reservations += listOf(place.str("id"), s("name", data), s("phone", data), "$guests", s("date", data), s("time", data))
        template(mapOf("state" to "SUCCESS"))
    }

    // Hotel booking
    fun hotel(call: Call) { if ((call.q("hotelCode") ?: call.body.get("hotel_code")?.asString) != seed.obj("hotel").str("code")) fail(9, "Гостиница не найдена") }
    route("GET", "${api}booking/countries", Auth.ACCOUNT) { hotel(this); template(mapOf("countries" to seed.obj("hotel").getAsJsonArray("countries"))) }
    route("GET", "${api}booking/calendarInfo", Auth.ACCOUNT) {
        hotel(this)
        val (start, end) = dates(this, "startDate", "endDate")
        template(mapOf("availability_date" to (nights(start, end) + end).mapNotNull { night ->
            seed.obj("hotel").list("rooms").filter { freeRooms(it, night) > 0 }.minOfOrNull { it.num("pricePerNight") }
                ?.let { mapOf("date" to night.toString(), "price" to it) }
        }))
    }
    route("GET", "${api}booking/availableRooms", Auth.ACCOUNT) {
        hotel(this)
        val (start, end) = dates(this, "startDate", "endDate")
        val adults = q("adults")?.toIntOrNull()?.takeIf { it > 0 } ?: fail(9, "Нет взрослых")
        val children = qAll("children").filter { it.isNotEmpty() }.also { content.roomSearches.add(it) }.size
        val stay = nights(start, end)
        template(mapOf("room_list" to seed.obj("hotel").list("rooms").mapNotNull { room ->
            val free = stay.minOf { freeRooms(room, it) }
            if (free <= 0 || adults + children > room.num("occupancy") + room.num("extraBeds")) return@mapNotNull null
            val plans = ratePlans(q("promoCode")).map { plan ->
                val places = placements(room, plan.num("factor"), adults, children, stay.size)
                val price = places.sumOf { (it["price"] as String).toDouble() }
                plan.without("factor", "promoCode").apply { addProperty("promo", plan.has("promoCode")) }.let { json ->
                    json.keySet().associateWith { json.get(it) as Any? } + ("placement_variants" to listOf(mapOf(
                        "price" to "%.2f".format(price).replace(',', '.'),
                        "price_plus_discount" to "%.2f".format(price / plan.num("factor")).replace(',', '.'), "placements" to places)))
                }
            }
            room.without("pricePerNight", "childPrice", "extraBeds").let { json -> json.keySet().associateWith { json.get(it) as Any? } } + mapOf(
                "rooms_quantity" to free, "images" to listOf(mapOf("url" to "{base}img/room${room.str("code")}.png")), "rate_plans" to plans,
                "min_price" to plans.minOf { ((it["placement_variants"] as List<*>).first() as Map<*, *>)["price"] as String })
        }))
    }
    route("POST", "${api}booking/verifyReservation", Auth.ACCOUNT) {
        hotel(this)
        val (start, end) = dates(this, "start_date", "end_date")
        val customer = body.obj("customer")
        if (listOf("first_name", "last_name", "phone_number").any { s(it, customer).isNullOrBlank() }) fail(2014, "Не заполнены данные гостя")
        val stay = nights(start, end)
        val wanted = mutableMapOf<String, Int>()
        val price = body.list("hotel_reservations").sumOf { reservation ->
            val room = room(s("room_type_code", reservation)) ?: fail(9, "Нет такого номера")
            val plan = ratePlans(s("promo_code")).firstOrNull { it.str("code") == s("rate_plan_code", reservation) } ?: fail(9, "Нет такого тарифа")
            val kinds = reservation.list("placements").map { s("kind", it).orEmpty() }
            val children = kinds.count { "child" in it }
            wanted.merge(room.str("code")!!, 1, Int::plus)
            if (kinds.isEmpty() || kinds.size > room.num("occupancy") + room.num("extraBeds")) fail(9, "Гости не помещаются")
            placements(room, plan.num("factor"), kinds.size - children, children, stay.size).sumOf { (it["price"] as String).toDouble() }
        }
        if (wanted.isEmpty()) fail(2014, "Нет номеров")
        wanted.forEach { (code, count) -> if (stay.any { freeRooms(room(code)!!, it) < count }) fail(9, "Номер уже занят") }
        val id = nextId()
        val booking = Booking(id, "BK-$id", wanted, start, end, price, now())
        content.bookings[booking.id] = booking
        template(mapOf("terminalCode" to booking.terminal, "reservation_request_id" to booking.id))
    }

    // Delivery service (courier credentials, ProjectID and the user's credentials)
    val delivery = "/delivery/"
    route("GET", "${delivery}points", Auth.DELIVERY) {
        seed.obj("delivery").list("points").filter { p -> q("pointType")?.let { type -> p.getAsJsonArray("pointType").any { it.asString == type } } ?: true }
            .map { deliveryPointJson(it) }
    }
    route("POST", "${delivery}points", Auth.DELIVERY) {
        seed.obj("delivery").list("points").filter { zoneAt(it, coordinates()) != null }.map { deliveryPointJson(it) }
    }
    route("GET", "${delivery}delivery/zones", Auth.DELIVERY) {
        mapOf("zones" to deliveryPoint(q("retail_point_id")).list("zones").map { zone ->
            val polygon = zone.getAsJsonArray("polygon")
            mapOf("type" to "Feature", "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(polygon)), "title" to zone.str("title"),
                "isTextInTitle" to true, "zIndex" to 1, "balloonCoordinates" to polygon.first().asJsonArray.map { it.asString },
                "fill" to mapOf("color" to "#4CAF50", "opacity" to 0.3), "stroke" to mapOf("color" to "#1B5E20", "opacity" to 0.9, "width" to 2),
                "properties" to mapOf("delivery_time" to zone.str("delivery_time"), "order_min_sum" to zone.str("order_min_sum")))
        })
    }
    route("POST", "${delivery}delivery/zones", Auth.DELIVERY) {
        val zone = zoneAt(deliveryPoint(q("retail_point_id")), coordinates()) ?: fail(2018, "Адрес вне зоны доставки")
        mapOf("delivery_time" to zone.str("delivery_time"), "order_min_sum" to zone.str("order_min_sum"))
    }
    route("GET", "${delivery}settings/{}", Auth.DELIVERY) {
        val point = deliveryPoint(groups[0])
        val hours = mapOf("from" to point.str("from"), "to" to point.str("to"))
        val types = point.getAsJsonArray("delivery").map { it.asString }
        mapOf("phone" to placeById(point.str("placeId"))?.str("phone"), "payment_types" to point.getAsJsonArray("payment_types"),
            "retail_point_id" to point.num("id").toLong(), "work_time" to listOf("DELIVERY" to "delivery", "PICK_UP" to "pickUp",
                "IN_RETAIL_POINT" to "inRetailPoint", "ROOM_DELIVERY" to "roomDelivery").filter { it.first in types }.associate { it.second to hours })
    }
    route("GET", "${delivery}catalog", Auth.DELIVERY) {
        seed.obj("delivery").list("goods").filter { good -> q("retail_point_id")?.let { good.str("point") == it } ?: true }.map { goodJson(it) }
    }
    route("GET", "${delivery}cart", Auth.DELIVERY) { cart(user()) }
    route("PATCH", "${delivery}cart", Auth.DELIVERY) {
        val account = user()
        val point = q("retail_point_id")?.toLongOrNull() ?: account.cartPoint
        val wanted = body.list("goods").map { s("id", it).orEmpty() to it.num("count").toInt() }
        if (wanted.map { it.first }.toSet().size != wanted.size) fail(2015, "Товары повторяются")
        if (wanted.any { (id, _) -> good(id)?.str("point") != point?.toString() }) fail(2007, "Товар не найден")
        account.cart.clear()
        account.cartPoint = point
        wanted.filter { it.second > 0 }.forEach { (id, count) -> account.cart[id] = count }
        cart(account)
    }
    route("POST", "${delivery}delivery/range/list", Auth.DELIVERY) {
        val point = deliveryPoint(q("retail_point_id"))
        val type = s("delivery_type") ?: fail(2014, "Нет способа получения")
        if (point.getAsJsonArray("delivery").none { it.asString == type }) fail(9, "Способ недоступен")
        val lead = if (type == "DELIVERY") (zoneAt(point, coordinates()) ?: fail(2018, "Адрес вне зоны доставки")).str("delivery_time")!!.toLong() else 20L
        template(slots(point, lead).map { (from, to) -> mapOf("start" to from.format(ISO), "end" to to.format(ISO)) })
    }
    route("POST", "${delivery}orders", Auth.DELIVERY) {
        val account = user()
        val point = deliveryPoint(q("retail_point_id"))
        val pointId = point.num("id").toLong()
        if (account.cart.isEmpty() || account.cartPoint != pointId) fail(2014, "Корзина пуста")
        val sum = account.cart.entries.sumOf { (id, count) -> good(id)!!.str("nominal")!!.toDouble() * count }
        val type = s("delivery_type") ?: fail(2014, "Нет способа получения")
        val user = body.getAsJsonObject("user")
        if (user == null || s("phone", user).isNullOrBlank() || s("name", user).isNullOrBlank()) fail(2014, "Нет имени или телефона")
        if (kotlin.math.abs(body.num("total_sum") - sum) > 0.01) fail(2001, "Сумма заказа изменилась")
        if (type == "DELIVERY") {
            val zone = zoneAt(point, body.getAsJsonObject("address")?.let { coordinates(it) }) ?: fail(2018, "Адрес вне зоны доставки")
            if (sum < zone.num("order_min_sum")) fail(2002, "Сумма меньше минимальной")
        }
        if (body.get("delivery_fast")?.asBoolean != true) {
            val text = s("delivery_date") ?: fail(2003, "Нет даты")
            // A time marked Z is UTC: the slot it names is read in this server's zone.
            val date = runCatching { LocalDateTime.ofInstant(Instant.parse(text), ZoneId.systemDefault()) }.getOrNull()
                ?: listOf(ISO, SPACED).firstNotNullOfOrNull { runCatching { LocalDateTime.parse(text.take(19), it) }.getOrNull() } ?: fail(2021, "Неверная дата")
            if (slots(point, 0).none { (from, to) -> !date.isBefore(from) && !date.isAfter(to) }) fail(2020, "Время вне диапазона доставки")
        }
        val order = Order("D${nextId()}", "b${nextId()}", pointId, sum)
        content.orders[order.id] = order
        account.cart.clear()
        val payment = s("payment_type").orEmpty()
        val formUrl = when (payment) {
            "NEW_CARD", "SBP_QR" -> bankPayment(base, sum, "заказ ${order.id}", s("success_url").orEmpty() + "?orderId=${order.id}&mdOrder=${order.bill}",
                payment == "SBP_QR") { order.state = "PAID" }.also { order.state = "AWAITING_PAYMENT" } + "?mdOrder=${order.bill}"
            "GOOGLE" -> null.also { order.state = if (s("payment_token").isNullOrBlank()) fail(2019, "Нет платёжного токена") else "PAID" }
            "BINDING" -> null.also { order.state = if (account.bankCards.none { it.active }) fail(2019, "Нет привязанной карты") else "PAID" }
            else -> null.also { order.state = "ACCEPTED" }
        }
        template(mapOf("order_id" to order.id, "formUrl" to formUrl, "message" to "Заказ ${order.id} принят"))
    }
    route("POST", "${delivery}payment/complete", Auth.DELIVERY) {
        val order = content.orders.values.firstOrNull { it.bill == s("bill_id") && it.point.toString() == q("retail_point_id") }
            ?: fail(2005, "Заказ не найден")
        if (order.state == "AWAITING_PAYMENT") fail(505, "Оплата не подтверждена")
        order.state = "CONFIRMED"
        template(mapOf("order_id" to order.id, "chequeUrl" to "{base}pages/site?order=${order.id}"))
    }
}
