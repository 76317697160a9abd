package com.zalderia.ui.stars.successfulbuy

import app.home.navigation.NavigationRouter

/** From the purchase result to my bought goods. */
fun NavigationRouter.openMyGoods() = openStarGoods()
