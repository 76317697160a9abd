/*
 * Builds a search bar from an inflated layout with a text field, search and clear buttons, and a
 * suggestions list. A TextWatcher shows the clear button and list while there is text, hides them
 * when it is empty, and forwards every edit to the text-change callback. The suggestions shown are
 * the stored history followed by search results, so setHistory must run before setSearchResult for
 * history to appear.
 */
package com.zalderia.ui.widgets.custom_search_view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.binding2.CustomSearchBarBinding
import com.zalderia.patriot.R.styleable as StyleableIds
import app.search.SearchItem
import app.search.SearchSuggestionsAdapter
import view.hide
import view.show
import kotlin.math.min

class CustomSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CustomSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val suggestionsAdapter = SearchSuggestionsAdapter(::itemClicked)
    private var textChangeListener: ((String)-> Unit)? = null
    private var itemClickListener: ((String)-> Unit)? = null
    /**
     * Holds at most three items and is placed ahead of the results on every setSearchResult call.
     */
    private val history = mutableListOf<SearchItem>()
    private val textWatcher = object: TextWatcher{
        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Also runs for programmatic setText, except while itemClicked has the watcher removed, so
        // clearing the field reports an empty string here.
        override fun afterTextChanged(editable: Editable?) {
            if (editable.toString().isEmpty()){
                binding.clearButton.hide()
                binding.suggestionsRecycler.hide()
            }else{
                binding.clearButton.show()
                binding.suggestionsRecycler.show()
            }
            textChangeListener?.invoke(editable.toString())
        }
    }
    init {
        applyAttributes(context, attrs)
    }

    private fun hideSuggestions(){
        binding.suggestionsRecycler.hide()
        binding.autoCompleteText.clearFocus()
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(context: Context, attrs: AttributeSet?){
        suggestionsAdapter.attachToRecyclerView(binding.suggestionsRecycler)
        // The indices read below are positions in the customSearchView styleable array, so they
        // depend on the order of attributes in that declaration.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.customSearchView ,0, 0)
        binding.autoCompleteText.setOnClickListener {
            showSuggestions()
        }
        // Installs handlers with no callback so both buttons work before the host sets its own; a
        // later call replaces them.
        setSearchBtnClickListener()
        setClearBtnClickListener()

        // getResourceId returns 0 when the attribute is absent or not a resource reference, so a
        // literal value is ignored and the layout default stays.
        val hint = a.getResourceId(1, 0)
        if (hint != 0){
            binding.autoCompleteText.setHint(hint)
        }
        val textColor = a.getResourceId(3, 0)
        if (textColor != 0){
            binding.autoCompleteText.setTextColor(ContextCompat.getColor(context, textColor))
        }

        val iconColor = a.getResourceId(2, 0)
        if (iconColor != 0){
            binding.searchButton.setColorFilter(ContextCompat.getColor(context, iconColor))
        }

        val clearIconColor = a.getResourceId(0, 0)
        if (clearIconColor != 0){
            binding.clearButton.setColorFilter(ContextCompat.getColor(context, clearIconColor))
        }

        binding.autoCompleteText.addTextChangedListener(textWatcher)

        a.recycle()
    }

    private fun itemClicked(searchItem: String){
        itemClickListener?.invoke(searchItem)
        // Detach the watcher so filling in the chosen suggestion does not count as typing
        binding.autoCompleteText.removeTextChangedListener(textWatcher)
        binding.suggestionsRecycler.hide()
        binding.autoCompleteText.setText(searchItem)
        // Puts the cursor after the inserted text, e.g. at 5 for "apple".
        binding.autoCompleteText.setSelection(searchItem.length)
        binding.autoCompleteText.addTextChangedListener(textWatcher)
    }

    private fun showSuggestions(){
        binding.suggestionsRecycler.show()
        binding.autoCompleteText.requestFocus()
    }

    fun setHistory(data: List<SearchItem>){
        history.clear()
        // Five items keep indices 0 to 2; an empty list leaves history empty.
        history.addAll(data.subList(0, min(3, data.size)))
    }

    fun setClearBtnClickListener(listener: ((View)-> Unit)?=null){
        binding.clearButton.setOnClickListener {
            // This fires the watcher, which hides the button and list and sends "" to the
            // text-change callback before the user listener runs.
            binding.autoCompleteText.setText("")
            hideSuggestions()
            listener?.invoke(it)
        }
    }

    fun setSearchBtnClickListener(listener: (()-> Unit)?=null){
        binding.searchButton.setOnClickListener {
            showSuggestions()
            listener?.invoke()
        }
    }

    fun setTextChangeListener(callback: (String)-> Unit){
        this.textChangeListener = callback
    }
    fun setItemClickListener(callback: (String)-> Unit){
        this.itemClickListener = callback
    }

    /**
     * With 3 history items and 8 results the adapter gets 3 + 5 = 8 rows, history first; an entry
     * in both lists shows twice.
     */
    fun setSearchResult(data: List<SearchItem>){
        suggestionsAdapter.setItems(
            history + data.subList(0, min(5, data.size))
        )
    }

    companion object
}
