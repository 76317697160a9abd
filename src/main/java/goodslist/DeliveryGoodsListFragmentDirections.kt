package goodslist

/** The screen's directions as NavigationRouter names them; the actions are those of [app.ui.delivery.DeliveryFragmentDirections]. */
typealias DeliveryGoodsListFragmentDirections = app.ui.delivery.DeliveryFragmentDirections
