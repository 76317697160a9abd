package backend

/**
 * Seed content of the backend stand-in (see BackendServer): the complex's places, news, cinema schedule,
 * hot offers, delivery points and goods, hotel rooms, star showcase, tariffs, parking tickets, special
 * units, plastic cards, the service shutdown notice, gift-card images and the loyalty rules the server computes with.
 * "{base}" is replaced by the server's own address when it answers.
 */
internal const val SEED = """
{
  "rules": {
    "welcomeBonus": 300, "earnPercent": 5, "maxSpendPercent": 50, "rublesPerStar": 100, "starPriceRub": 10,
    "referralPercent": 2, "giftCardDiscountPercent": 5, "birthdayWindowDays": 7, "cardPrefix": "2700",
    "codeLifetimeMinutes": 5, "exitMinutes": 15
  },
  "reviewAccount": { "phone": "70000000000", "code": "00000" },
  "places": [
    { "id": 1, "title": "Патриот Гипермаркет", "phone": "+78120000101", "currentBonus": "5", "currentDiscount": "0",
      "push_radius": 300, "address": { "city": "Санкт-Петербург", "street": "Приморский проспект", "house": "1",
      "latitude": "59.9311", "longitude": "30.3609" }, "partnerDescription": "Продукты и товары для дома.",
      "units": [ { "title": "Бонусы", "description": "5% от суммы покупки", "display": 1 } ],
      "pictures": [ "{base}img/place1.png" ], "booking": false, "rating": "4.6", "webAddresses": [ "{base}pages/site" ],
      "categoryName": "Магазины", "categoryId": "1", "gisFirmId": "1001", "networkId": 1, "workTime": "09:00-23:00",
      "logo": "{base}img/logo1.png", "terminals": [ "T-101", "T-102" ] },
    { "id": 2, "title": "Кофейня «Зерно»", "phone": "+78120000102", "currentBonus": "7", "currentDiscount": "0",
      "push_radius": 200, "address": { "city": "Санкт-Петербург", "street": "Приморский проспект", "house": "1", "building": "2",
      "latitude": "59.9318", "longitude": "30.3621" }, "partnerDescription": "Кофе, выпечка и завтраки весь день.",
      "units": [ { "title": "Бонусы", "description": "7% от суммы покупки", "display": 1 } ],
      "pictures": [ "{base}img/place2.png" ], "booking": true, "rating": "4.8", "webAddresses": [],
      "categoryName": "Кафе и рестораны", "categoryId": "2", "gisFirmId": "1002", "networkId": 1, "workTime": "08:00-22:00",
      "logo": "{base}img/logo2.png", "menuLink": "{base}pages/menu", "terminals": [ "T-201" ], "seatsPerSlot": 12,
      "telegramChatId": "-1000000000102" },
    { "id": 3, "title": "Ресторан «Невский берег»", "phone": "+78120000103", "currentBonus": "5", "currentDiscount": "10",
      "push_radius": 300, "address": { "city": "Санкт-Петербург", "street": "Приморский проспект", "house": "1", "building": "3",
      "latitude": "59.9325", "longitude": "30.3640" }, "partnerDescription": "Русская и европейская кухня, банкеты.",
      "units": [ { "title": "Скидка", "description": "10% по карте", "display": 1 } ],
      "pictures": [ "{base}img/place3.png" ], "booking": true, "rating": "4.7", "webAddresses": [],
      "categoryName": "Кафе и рестораны", "categoryId": "2", "gisFirmId": "1003", "networkId": 1, "workTime": "12:00-00:00",
      "logo": "{base}img/logo3.png", "terminals": [ "T-205" ], "seatsPerSlot": 30, "telegramChatId": "-1000000000103" },
    { "id": 4, "title": "Детский центр «Почемучка»", "phone": "+78120000104", "currentBonus": "3", "currentDiscount": "0",
      "push_radius": 250, "address": { "city": "Санкт-Петербург", "street": "Приморский проспект", "house": "1", "building": "4",
      "latitude": "59.9302", "longitude": "30.3588" }, "partnerDescription": "Игровая комната и мастер-классы.",
      "units": [], "pictures": [ "{base}img/place4.png" ], "booking": false, "rating": "4.5", "webAddresses": [],
      "categoryName": "Развлечения", "categoryId": "3", "gisFirmId": "1004", "networkId": 1, "workTime": "10:00-21:00",
      "logo": "{base}img/logo4.png", "terminals": [ "T-401" ] },
    { "id": 5, "title": "Гостиница «Патриот»", "phone": "+78120000105", "currentBonus": "3", "currentDiscount": "0",
      "push_radius": 300, "address": { "city": "Санкт-Петербург", "street": "Приморский проспект", "house": "3",
      "latitude": "59.9330", "longitude": "30.3575" }, "partnerDescription": "Номера с видом на залив.",
      "units": [], "pictures": [ "{base}img/place5.png" ], "booking": false, "rating": "4.4", "webAddresses": [],
      "categoryName": "Гостиницы", "categoryId": "4", "gisFirmId": "1005", "networkId": 1, "workTime": "круглосуточно",
      "logo": "{base}img/logo5.png", "terminals": [ "T-501" ] }
  ],
  "retailDrafts": [
    { "terminal": "T-205", "placeId": 3, "orderId": "R-205-1",
      "goods": [ { "name": "Борщ с говядиной", "price": 420.0, "count": 2, "code": "r-11" },
                 { "name": "Пельмени домашние", "price": 490.0, "count": 1, "code": "r-12" },
                 { "name": "Морс клюквенный", "price": 180.0, "count": 2, "code": "r-13" } ] }
  ],
  "news": [
    { "title": "Двойные бонусы по выходным", "content": "В субботу и воскресенье начисляем вдвое больше бонусов в кофейне «Зерно».",
      "retailNetworkId": 1, "points": [ "2" ], "images": [ "{base}img/news1.png" ], "priority": 1, "type": "promotion",
      "thumbImg": "{base}img/news1.png" },
    { "title": "Открылся детский центр", "content": "На втором этаже открылся детский центр «Почемучка»: игровая комната и мастер-классы.",
      "retailNetworkId": 1, "points": [ "4" ], "images": [ "{base}img/news2.png" ], "priority": 2, "type": "news",
      "thumbImg": "{base}img/news2.png" },
    { "title": "Бизнес-ланч в «Невском береге»", "content": "По будням с 12:00 до 16:00 — комплексный обед со скидкой 10% по карте.",
      "retailNetworkId": 1, "points": [ "3" ], "images": [ "{base}img/news3.png" ], "priority": 3, "type": "promotion",
      "thumbImg": "{base}img/news3.png" }
  ],
  "cinemas": {
    "38": [
      { "id": "101", "name": "Белый Бим", "description": "Семейная драма по повести Гавриила Троепольского.", "desktop": "f1.png",
        "genres": [ "драма", "семейный" ], "ordering": 1 },
      { "id": "102", "name": "Снежная королева", "description": "Анимационная сказка для всей семьи.", "desktop": "f2.png",
        "genres": [ "мультфильм" ], "ordering": 2 },
      { "id": "103", "name": "Ледокол", "description": "Фильм-катастрофа о зимовке во льдах Антарктики.", "desktop": "f3.png",
        "genres": [ "драма", "приключения" ], "ordering": 3 }
    ]
  },
  "hotOffers": {
    "categories": [ { "id": 1, "title": "Еда и напитки", "priority": 1 }, { "id": 2, "title": "Разное", "priority": 2 } ],
    "offers": [
      { "id": 101, "title": "Капучино и круассан", "description": "Завтрак в кофейне «Зерно».", "categoryId": 1, "type": "DISCOUNT",
        "fromDate": "2024-01-01", "toDate": "2030-12-31", "retailPointId": 2, "productType": "OFFER", "priority": 1,
        "images": [ "{base}img/offer101.png" ], "rules": [ "Один раз в день" ],
        "price": { "actualPrice": 250.0, "oldPrice": 350.0, "benefit": 100.0, "percent": 29 } },
      { "id": 105, "title": "Эклеры к кофе", "description": "Три эклера по цене двух.", "categoryId": 1, "type": "N_LIKE_M",
        "fromDate": "2024-01-01", "toDate": "2030-12-31", "retailPointId": 2, "productType": "PRODUCT", "priority": 5,
        "images": [ "{base}img/offer105.png" ], "rules": [],
        "price": { "actualPrice": 360.0, "oldPrice": 540.0, "benefit": 180.0, "percent": 33, "ratio": "3:2" } },
      { "id": 102, "title": "Торт «Наполеон»", "description": "Целый торт навынос.", "categoryId": 1, "type": "DISCOUNT",
        "fromDate": "2024-01-01", "toDate": "2030-12-31", "retailPointId": 2, "productType": "PRODUCT", "priority": 2,
        "images": [ "{base}img/offer102.png" ], "rules": [],
        "price": { "actualPrice": 900.0, "oldPrice": 1260.0, "benefit": 360.0, "percent": 29 } },
      { "id": 103, "title": "Ужин на двоих", "description": "Горячее, салаты и десерт в «Невском береге».", "categoryId": 1, "type": "N_LIKE_M",
        "fromDate": "2024-01-01", "toDate": "2030-12-31", "retailPointId": 3, "productType": "OFFER", "priority": 3,
        "images": [ "{base}img/offer103.png" ], "rules": [ "Бронирование столика заранее" ],
        "price": { "actualPrice": 2400.0, "oldPrice": 3600.0, "benefit": 1200.0, "percent": 33, "ratio": "3:2" } },
      { "id": 104, "title": "Мастер-класс по лепке", "description": "Занятие для детей от 5 лет.", "categoryId": 2, "type": "BONUSBACK",
        "fromDate": "2024-01-01", "toDate": "2030-12-31", "retailPointId": 4, "productType": "OFFER", "priority": 4,
        "images": [ "{base}img/offer104.png" ], "rules": [],
        "price": { "actualPrice": 700.0, "oldPrice": 700.0, "benefit": 140.0, "percent": 20 } },
      { "id": 106, "title": "Бизнес-ланч", "description": "Три бизнес-ланча по цене двух в «Невском береге».", "categoryId": 1, "type": "N_LIKE_M",
        "fromDate": "2024-01-01", "toDate": "2030-12-31", "retailPointId": 3, "productType": "OFFER", "priority": 6,
        "images": [ "{base}img/offer106.png" ], "rules": [ "С 12:00 до 16:00 по будням" ],
        "price": { "actualPrice": 1000.0, "oldPrice": 1500.0, "benefit": 500.0, "percent": 33, "ratio": "3:2" } }
    ]
  },
  "delivery": {
    "points": [
      { "id": 2, "categoryId": 2, "networkId": 1, "placeId": 2, "rating": 4.8, "pointType": [ "FOOD" ],
        "delivery": [ "DELIVERY", "PICK_UP", "IN_RETAIL_POINT" ], "from": "08:00", "to": "22:00",
        "payment_types": [ "NEW_CARD", "GOOGLE", "COURIER_CARD", "COURIER_CASH", "IN_RETAIL_POINT" ],
        "zones": [ { "title": "Приморский район", "delivery_time": "40", "order_min_sum": "500",
          "polygon": [ [ 59.90, 30.30 ], [ 59.90, 30.42 ], [ 59.96, 30.42 ], [ 59.96, 30.30 ] ] } ] },
      { "id": 5, "categoryId": 4, "networkId": 1, "placeId": 5, "rating": 4.4, "pointType": [ "SERVICES" ],
        "delivery": [ "ROOM_DELIVERY", "PICK_UP" ], "from": "00:00", "to": "23:59",
        "payment_types": [ "NEW_CARD", "GOOGLE" ], "zones": [] }
    ],
    "goods": [
      { "id": "g1", "point": 2, "name": "Капучино", "weight": "300 мл", "description": "Эспрессо и вспененное молоко.",
        "categories": "Кофе", "categories_id": "c1", "nominal": "220", "jpg_url": "{base}img/g1.png" },
      { "id": "g2", "point": 2, "name": "Раф ванильный", "weight": "350 мл", "description": "Сливки и ванильный сироп.",
        "categories": "Кофе", "categories_id": "c1", "nominal": "280", "jpg_url": "{base}img/g2.png" },
      { "id": "g3", "point": 2, "name": "Круассан с миндалём", "weight": "90 г", "description": "Слоёное тесто, миндальный крем.",
        "categories": "Выпечка", "categories_id": "c2", "nominal": "190", "nominal_plus_discount": "230", "discount": "40",
        "discount_in_percent": 17.0, "jpg_url": "{base}img/g3.png" },
      { "id": "g4", "point": 2, "name": "Сырники со сметаной", "weight": "220 г", "description": "Три сырника, сметана, ягоды.",
        "categories": "Завтраки", "categories_id": "c3", "nominal": "390", "jpg_url": "{base}img/g4.png" },
      { "id": "g5", "point": 5, "name": "Уборка номера", "description": "Дополнительная уборка в удобное время.",
        "categories": "Услуги", "categories_id": "s1", "nominal": "800", "duration": "60", "jpg_url": "{base}img/g5.png" },
      { "id": "g6", "point": 5, "name": "Завтрак в номер", "weight": "450 г", "description": "Омлет, тосты, сок и кофе.",
        "categories": "Еда", "categories_id": "s2", "nominal": "950", "jpg_url": "{base}img/g6.png" }
    ]
  },
  "hotel": {
    "code": "1", "placeId": 5,
    "rooms": [
      { "code": "11", "name": "Стандарт", "kind": "room", "description": "Двуспальная кровать, вид во двор.", "occupancy": 2,
        "size_metre": 22, "rooms_quantity": 3, "pricePerNight": 5200, "childPrice": 1200, "extraBeds": 1,
        "amenities": [ { "category_code": "1", "category_name": "Удобства", "kind": "wifi", "name": "Wi-Fi", "icon_position": 1 } ],
        "preferences": [ { "category_code": "2", "category_name": "Кровати", "code": "21", "name": "Двуспальная кровать" } ] },
      { "code": "12", "name": "Семейный", "kind": "room", "description": "Две комнаты, диван для детей.", "occupancy": 4,
        "size_metre": 38, "rooms_quantity": 2, "pricePerNight": 8300, "childPrice": 1500, "extraBeds": 2,
        "amenities": [ { "category_code": "1", "category_name": "Удобства", "kind": "kitchen", "name": "Мини-кухня", "icon_position": 2 } ],
        "preferences": [ { "category_code": "2", "category_name": "Кровати", "code": "22", "name": "Две кровати" } ] },
      { "code": "13", "name": "Люкс с видом на залив", "kind": "suite", "description": "Панорамные окна, ванна.", "occupancy": 2,
        "size_metre": 54, "rooms_quantity": 1, "pricePerNight": 14500, "childPrice": 2500, "extraBeds": 1,
        "amenities": [ { "category_code": "1", "category_name": "Удобства", "kind": "bath", "name": "Ванна", "icon_position": 3 } ],
        "preferences": [] }
    ],
    "ratePlans": [
      { "code": "1", "name": "Без завтрака", "description": "Только проживание.", "factor": 1.0 },
      { "code": "2", "name": "С завтраком", "description": "Завтрак «шведский стол».", "factor": 1.15 },
      { "code": "3", "name": "Промо", "description": "Скидка 10% по промокоду.", "factor": 0.9, "promoCode": "ЗАЛИВ" }
    ],
    "countries": [ { "code_alpha_3": "RUS", "name": "Россия" }, { "code_alpha_3": "BLR", "name": "Беларусь" },
      { "code_alpha_3": "KAZ", "name": "Казахстан" }, { "code_alpha_3": "ARM", "name": "Армения" }, { "code_alpha_3": "UZB", "name": "Узбекистан" } ]
  },
  "stars": [
    { "id": 1, "_id": "s1", "name": "Сертификат в кофейню «Зерно»", "category": [ "Еда" ], "partner": "Кофейня «Зерно»", "jpg_url": "{base}img/star1.png",
      "purchase_interval": "1", "certificates": [ { "_id": "c-s1", "nominal": 30, "currency": "star", "bonus": "300 ₽",
      "description": "Сертификат на 300 рублей.", "how_to": "Покажите код на кассе.", "stock": 5 } ] },
    { "id": 2, "_id": "s2", "name": "Билет в кино", "category": [ "Развлечения" ], "partner": "Кинотеатр", "jpg_url": "{base}img/star2.png",
      "purchase_interval": "7", "certificates": [ { "_id": "c-s2", "nominal": 50, "currency": "star", "bonus": "1 билет",
      "description": "Билет на любой сеанс.", "how_to": "Назовите код в кассе кинотеатра.", "stock": 3 } ] },
    { "id": 3, "_id": "s3", "name": "Мастер-класс в «Почемучке»", "category": [ "Для детей" ], "partner": "Детский центр «Почемучка»",
      "jpg_url": "{base}img/star3.png", "purchase_interval": "0", "certificates": [ { "_id": "c-s3", "nominal": 400, "currency": "bonus",
      "bonus": "1 занятие", "description": "Занятие для ребёнка от 5 лет.", "how_to": "Запишитесь по телефону центра.", "stock": 10 } ] }
  ],
  "tariffs": [
    { "id": 1, "price": "299", "duration": 1, "conditions": "Повышенный кешбэк 10% на месяц", "percent": 10,
      "subscriptionType": "GLOBAL_PERCENT", "unitMeasurement": "M" },
    { "id": 2, "price": "2990", "duration": 1, "conditions": "Повышенный кешбэк 10% на год", "percent": 10,
      "subscriptionType": "GLOBAL_PERCENT", "unitMeasurement": "Y" },
    { "id": 3, "price": "249", "duration": 1, "conditions": "Бонусы 10% за покупки по карте на месяц", "percent": 10,
      "subscriptionType": "DEFAULT", "unitMeasurement": "M" },
    { "id": 4, "price": "2490", "duration": 12, "conditions": "Бонусы 10% за покупки по карте на год", "percent": 10,
      "subscriptionType": "DEFAULT", "unitMeasurement": "M" }
  ],
  "parking": {
    "tariffs": [ { "name": "Первые 2 часа", "minutes": 60, "price": 0, "count": 2 }, { "name": "Каждый следующий час", "minutes": 60, "price": 100 } ],
    "tickets": [ { "number": "1000000000000000000000000001", "minutesAgo": 20 }, { "number": "1000000000000000000000000002", "minutesAgo": 95 }, { "number": "1000000000000000000000000003", "minutesAgo": 260 } ]
  },
  "specialUnits": [
    { "id": 1, "title": "С днём рождения!", "description": "Двойные бонусы за покупки в течение недели дня рождения.",
      "additionalConditions": "Действует 7 дней.", "type": "HAPPY_BIRTHDAY", "listOfRetailPointIds": [ 1, 2, 3 ],
      "beginDate": "2024-01-01T00:00:00", "endDate": "2030-12-31T23:59:59", "logo": "{base}img/unit1.png", "viewPriority": 1,
      "maxCountOfUsagesForPeriod": 1, "periodForUsage": 365, "extraEarnPercent": 5 },
    { "id": 2, "title": "Кофейный вторник", "description": "+3% бонусов в кофейне по вторникам.",
      "additionalConditions": "Только в кофейне «Зерно».", "type": "PROMO", "listOfRetailPointIds": [ 2 ],
      "beginDate": "2024-01-01T00:00:00", "endDate": "2030-12-31T23:59:59", "logo": "{base}img/unit2.png", "viewPriority": 2,
      "maxCountOfUsagesForPeriod": 10, "periodForUsage": 30, "extraEarnPercent": 3 }
  ],
  "plasticCards": [
    { "cardNum": "2700000000012345", "rrn": "4001234567890123", "balance": 1250.0 },
    { "cardNum": "2700000000067890", "rrn": "4009876543210987", "balance": 80.0 }
  ],
  "shutdownNotice": { "title": "Программа лояльности завершается", "subtitle": "Бонусы можно потратить до закрытия приложения.",
    "phoneNumber": "+78120000100", "webAddress": "{base}pages/site", "webActionTitle": "Перейти на сайт", "deadBanner": "{base}img/notice.png" },
  "giftCardImages": [ "{base}img/gift1.png", "{base}img/gift2.png", "{base}img/gift3.png" ],
  "sbpBanks": [
    { "bankName": "Сбербанк", "logoURL": "{base}img/bank1.png", "schema": "bank100000000111", "package_name": "ru.sberbankmobile" },
    { "bankName": "Т-Банк", "logoURL": "{base}img/bank2.png", "schema": "bank100000000004", "package_name": "com.idamob.tinkoff.android" },
    { "bankName": "ВТБ", "logoURL": "{base}img/bank3.png", "schema": "bank110000000005", "package_name": "ru.vtb24.mobilebanking.android" }
  ],
  "pages": {
    "banner": "Акции недели", "site": "Комплекс «Патриот»", "rules": "Правила бонусной программы", "privacy": "Политика конфиденциальности",
    "redirect": "Переход в приложение", "map": "Схема комплекса", "cinema": "Кинотеатр", "lab": "Лаборатория", "kids": "Детям",
    "location": "Как добраться", "bonus-program": "Бонусная программа", "gift-cards": "Подарочные карты", "menu": "Меню кофейни",
    "vk": "Мы ВКонтакте", "instagram": "Мы в соцсетях", "whatsapp": "Напишите нам", "telegram": "Наш канал"
  }
}
"""
