package com.zalderia.ui.brinovex

import androidx.annotation.DrawableRes

// The forms the hot offers screen calls the menu by: an item added selected is clicked on adding.
fun BrinoVexMenu.addItem(@DrawableRes iconRes: Int, isSelected: Boolean, clickListener: () -> Unit) =
    addItem(iconRes, clickOnAdd = isSelected, clickListener = clickListener)

fun BrinoVexMenu.select(index: Int) = selectItem(index)
