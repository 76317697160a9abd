/*
 * Delivery events sent with DeliveryOrderParams via trackDeliveryOrder; further dlv_ events
 * without params are in MainScreenEvent.
 */
package app.analytics.events

enum class DeliveryEvent constructor(eventName: String) {
    CLICK_DELIVERY_TYPE_ON_METHODS_SCREEN("dlv_click_type_on_method_scr"),
    CLICK_APPLY_PAYMENT_TYPE_ON_METHODS_SCREEN("dlv_click_apply_order_scr"),
    CLICK_DELIVERY_CHANGE_ADDRESS_ON_ORDER_SCREEN("dlv_click_change_address_order_scr"),
    CLICK_DELIVERY_NEW_ADDRESS_ON_ORDER_SCREEN("dlv_click_new_address_order_scr")
    ;

    /**
     * When matching events, go by this string rather than the constant name.
     */
    val eventName: String = eventName
}
