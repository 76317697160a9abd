/*
 * A title and text pair, both non-null Strings.
 */
package app.config

data class OnBoardingModel(
    val title: String,
    val text: String,
)
