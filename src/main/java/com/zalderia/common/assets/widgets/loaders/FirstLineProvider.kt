/*
 * Gives the upper text line: bonusText before its first newline, or all of it.
 */
package com.zalderia.common.assets.widgets.loaders

internal class FirstLineProvider(private val loader: CardLoader) : () -> String {
    override fun invoke(): String {
        return loader.bonusText.substringBefore("\n")
    }
}
