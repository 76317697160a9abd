package com.zalderia.ui.stars.mygoods

import app.home.navigation.NavigationRouter

/** From my goods to the showcase (the router's catalogue step for this screen). */
fun NavigationRouter.toMyGoods() = openStarsCatalog()

/** From my goods to the bought good [id] and its code. */
fun NavigationRouter.toGetGood(id: Int) = openMyStarGoodsById(id)
