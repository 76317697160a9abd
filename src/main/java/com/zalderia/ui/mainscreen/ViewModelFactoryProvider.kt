package com.zalderia.ui.mainscreen

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * Возвращает `CreationExtras` для создания ViewModel. Если
 * [extrasProducer] не задан или вернул null — берёт
 * `defaultViewModelCreationExtras` владельца из [lazyOwner].
 */
class ViewModelFactoryProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazyOwner: Lazy<*>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when there is no extrasProducer; a supplied producer fully replaces
        // the owner's extras.
        return extrasProducer?.invoke()
            ?: (lazyOwner.value as NavBackStackEntry).defaultViewModelCreationExtras
    }
}
