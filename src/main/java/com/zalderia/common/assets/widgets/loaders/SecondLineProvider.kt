/*
 * Gives the lower line: text after the first newline; without one, the whole bonusText repeats.
 */
package com.zalderia.common.assets.widgets.loaders

internal class SecondLineProvider(private val loader: CardLoader) : () -> String {
    override fun invoke(): String {
        return loader.bonusText.substringAfter("\n")
    }
}
