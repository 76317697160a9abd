package com.zalderia.ui.stars.showcase

import app.home.navigation.NavigationRouter
import com.zalderia.models.stars.StarGoodItem

/** Opens the details of [good]. */
fun NavigationRouter.openGood(good: StarGoodItem) = openGoodDetails(good)
