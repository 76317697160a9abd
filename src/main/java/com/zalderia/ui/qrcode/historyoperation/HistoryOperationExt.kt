package com.zalderia.ui.qrcode.historyoperation

import androidx.fragment.app.FragmentManager
import app.features.ModuleMenuHelper
import app.popup.DatePickerHelper
import com.zalderia.staff.domain.models.module.MenuItem
import java.util.Date

/** The menu items of the configured modules. */
val ModuleMenuHelper.menuItems: List<MenuItem> get() = getMenuItems()

/** The history date picker, opened on [currentDate]. */
fun DatePickerHelper.showHistoryDatePicker(
    fragmentManager: FragmentManager,
    minDate: Date? = null,
    maxDate: Date? = null,
    currentDate: Date?,
    saveDate: (Date) -> Unit
) = showHistoryDatePicker(fragmentManager, minDate, maxDate, selectedDate = currentDate, saveDate = saveDate)
