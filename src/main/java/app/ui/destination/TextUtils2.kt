/*
 * Wraps any CharSequence in the Beagle library's Text.CharSequence type.
 */
package app.ui.destination

import com.pandulapeter.beagle.common.configuration.Text

fun CharSequence.toText(): Text.CharSequence = Text.CharSequence(this)
