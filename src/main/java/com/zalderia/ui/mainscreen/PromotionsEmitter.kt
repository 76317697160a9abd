/*
 * Shows each emitted news list in the fragment's carousel, hiding the promotions container when
 * the list is empty.
 */
package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.models.news.NewsItem
import kotlinx.coroutines.flow.FlowCollector

internal class PromotionsEmitter(
    private val fragment: MainScreenFragment
) : FlowCollector<List<NewsItem>> {

    override suspend fun emit(value: List<NewsItem>) {
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty list hides the container.
        fragment.binding.promotionsContainer.visibility = if (value.isEmpty()) 8 else 0
        fragment.carouselAdapter.updateItems(value)
    }
}
