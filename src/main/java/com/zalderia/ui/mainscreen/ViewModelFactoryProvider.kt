package com.zalderia.ui.mainscreen

import androidx.lifecycle.viewmodel.CreationExtras
import o4.l_2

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
        // l_2.a is called only when there is no extrasProducer; a supplied producer fully replaces
        // the owner's extras.
        return extrasProducer?.invoke()
            ?: l_2.a(lazyOwner).defaultViewModelCreationExtras
    }
}
