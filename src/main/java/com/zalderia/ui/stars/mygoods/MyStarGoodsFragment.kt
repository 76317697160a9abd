/*
 * Shows the star goods the user has bought, or an empty state with a button that leads to the
 * showcase. Two LiveData streams drive the screen. result feeds the loader and error handling
 * through handle, and myGoods decides whether the list or the empty views are visible. Tapping a
 * list item opens that good by its id. The showcase button calls navigator.toMyGoods.
 */
package com.zalderia.ui.stars.mygoods

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.payments2.BaseFragment
import app.lifecycle.clearTransitions
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.StarsMyGoodsBinding as FragmentStarMyGoodsBinding
import com.zalderia.models.stars.UiBoughtStarGood
import com.zalderia.patriot.R
import loadable.handle
import ui.stars.MyStarGoodsViewModel
import ui.stars.StarGoodsAdapter
import view.hide
import view.hideAll
import view.show
import view.showAll

class MyStarGoodsFragment : BaseFragment(R.layout.fragment_star_my_goods) {

    override val viewModel: MyStarGoodsViewModel by viewModels()

    private val binding: FragmentStarMyGoodsBinding by viewBinding(FragmentStarMyGoodsBinding::bind)

    /**
     * The adapter is lazy, so it is built once per fragment instance. observeViewModel attaches it
     * to the list.
     */
    private val adapter by lazy { StarGoodsAdapter(::openGetGoodFragment) }

    private fun openShowcase(v: View) {
        navigator.toMyGoods()
    }

    private fun openGetGoodFragment(good: UiBoughtStarGood) {
        navigator.toGetGood(good.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearTransitions()
    }

    override fun onHideLoading() {
        binding.loader.hide()
    }

    /**
     * The empty-state views are hidden while loading so they don't appear together with the
     * loader.
     */
    override fun enableLoader() {
        binding.loader.show()
        hideAll(binding.starsMyGoodsEmpty, binding.starsMyGoodsToShowcase)
    }

    override fun initViews() {
        // handle is given three callbacks: one shows the loader, one hides it, and errors go to
        // handleCustomException.
        viewModel.result.observe(viewLifecycleOwner) { loadable ->
            loadable.handle(::enableLoader, { onHideLoading() }, ::handleCustomException)
        }
        viewModel.myGoods.observe(viewLifecycleOwner) { goods ->
            if (!goods.isNullOrEmpty()) {
                // Each domain good is wrapped with the UiBoughtStarGood constructor before it goes
                // to the adapter.
                adapter.submitList(goods.map(::UiBoughtStarGood))

                hideAll(binding.starsMyGoodsEmpty, binding.starsMyGoodsToShowcase)
                showAll(binding.labelText, binding.starsMyGoodsList)

            } else {
                hideAll(binding.labelText, binding.starsMyGoodsList)
                showAll(binding.starsMyGoodsEmpty, binding.starsMyGoodsToShowcase)
            }
        }
    }

    override fun observeViewModel() {
        adapter.attachTo(binding.starsMyGoodsList)
        binding.starsMyGoodsToShowcase.setOnClickListener(::openShowcase)
    }

}
