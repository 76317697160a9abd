/*
 * Shows a single title string passed in through the fragment arguments: newInstance stores it
 * under a private key, and the text is put on screen when observeViewModel runs.
 */
package com.zalderia.ui.brinovex

import android.os.Bundle
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.TitleBinding as FragmentBrinoVexTempBinding
import com.zalderia.patriot.R

class BrinoVexTitleFragment : BaseFragment(R.layout.fragment_hot_offers_temp) {

    private val binding by viewBinding(FragmentBrinoVexTempBinding::bind)
    /**
     * This is read once. It is null if the fragment was built without newInstance, and then the
     * title shows empty.
     */
    private val titleText: String? by lazy { arguments?.getString(TEXT_TITLE) }

    /**
     * No setup is needed; the text is bound in observeViewModel instead.
     */
    override fun initViews() = Unit

    override fun observeViewModel() {
        binding.title.text = titleText
    }

    companion object {
        private const val TEXT_TITLE = "text_title_text"

        fun newInstance(title: String) = BrinoVexTitleFragment().apply {
            arguments = Bundle().apply {
                putString(TEXT_TITLE, title)
            }
        }
    }
}
