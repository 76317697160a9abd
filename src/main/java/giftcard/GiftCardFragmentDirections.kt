package giftcard

/** The screen's directions as NavigationRouter names them; the actions are those of [app.main.DeliveryDirections]. */
typealias GiftCardFragmentDirections = app.main.DeliveryDirections
