/*
 * Subscription duration and percent choices and the pay step, sent with SubscriptionParams via
 * trackSubscription.
 */
package app.analytics.events

enum class SubscriptionEvent constructor(eventName: String) {
    CLICK_DURATION_SUBSCRIPTION("sub_click_duration_choose"),
    CLICK_PERCENT_SUBSCRIPTION("sub_click_percent_choose"),
    SUBSCRIPTION_TO_PAY("sub_choose_to_pay");

    val eventName: String = eventName
}
