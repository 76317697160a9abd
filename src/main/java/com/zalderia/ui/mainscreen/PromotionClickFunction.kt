/*
 * Function object that passes each clicked NewsItem through invoke to the fragment's
 * onPromotionClick, unchanged.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.models.news.NewsItem

internal class PromotionClickFunction(private val receiver: MainScreenFragment) : (NewsItem) -> Unit {

    override fun invoke(newsItem: NewsItem) {
        onPromotionClick(newsItem)
    }

    fun onPromotionClick(p0: NewsItem) {
        receiver.onPromotionClick(p0)
    }
}
