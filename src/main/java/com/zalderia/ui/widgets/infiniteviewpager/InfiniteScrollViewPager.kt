/*
 * Wraps a ViewPager2 for looping pages, where the adapter's list carries a copy page at each end.
 * setAdapter starts on position 1, the first real page, and hands the item count and the inner
 * RecyclerView's LinearLayoutManager to a BannerScrollListener. currentItem turns the pager's raw
 * position back into a real-page index.
 */
package com.zalderia.ui.widgets.infiniteviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.InfiniteScrollViewPagerBinding
import app.banner.BannerScrollListener

class InfiniteScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0): FrameLayout(context, attrs, defStyleAttr) {
    private val binding  =InfiniteScrollViewPagerBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewPager by lazy { binding.viewPager }
    private val recyclerView by lazy { viewPager.getChildAt(0) as RecyclerView }
    private var itemCount = 0
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun <T: RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>){
        viewPager.adapter = adapter
        viewPager.setCurrentItem(1, false)
        itemCount = adapter.itemCount
        // Removes the listener from an earlier setAdapter so only one stays attached; itemCount is
        // read once and does not follow later changes in adapter size.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        val listener = BannerScrollListener(itemCount, recyclerView.layoutManager as LinearLayoutManager)
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    // The first and last pages are copies that make the pager loop around
    val currentItem
        get() =
            if (viewPager.currentItem == 0){
                // With 3 real pages the adapter holds 5: position 0 gives 5 - 3 = 2, the last real
                // page, position 4 gives 0, and position 2 gives 1.
                itemCount - 3
            }else if(viewPager.currentItem == itemCount -1){
                0
            }else{
                viewPager.currentItem -1
            }

    fun setCurrentItem(index: Int, shouldSmoothScroll: Boolean){
        // Takes a raw adapter position, not the index currentItem returns, so real page i is
        // position i + 1.
        viewPager.setCurrentItem(index, shouldSmoothScroll)
    }

    fun addPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = viewPager.registerOnPageChangeCallback(callback)
    fun removePageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = viewPager.unregisterOnPageChangeCallback(callback)

    fun setScrollEnabled(isEnabled: Boolean){
        viewPager.setUserInputEnabled(isEnabled)
    }
}
