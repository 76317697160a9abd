/*
 * Full-screen placeholder that draws an empty-basket, prompt or error look by rewriting one
 * inflated layout. Each render method sets background, close button, toolbar, icon, title,
 * message, colours and action button together, so calling another one replaces the previous look.
 * The state chosen in init gets no-op listeners, so callers must re-render with their own
 * listeners for the buttons to act.
 */
package com.zalderia.common.assets.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TitleScreenBinding
import com.zalderia.patriot.R.color as ColorRes
import com.zalderia.patriot.R.drawable as DrawableRes
import com.zalderia.patriot.R.string as StringRes
import com.zalderia.patriot.R.styleable as StyleableRes
import view.hide
import view.setPrimaryTextColor
import view.setSecondaryTextColor
import view.show

internal class CustomPlaceHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = TitleScreenBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        // -1 marks an absent title, because getResourceId returns the default passed to it when
        // the attribute is missing.
        var customTitle: Int = -1
        var type = 0
        attrs?.let {
            context.obtainStyledAttributes(attrs, StyleableRes.CustomPlaceHolder).apply {
                customTitle = getResourceId(StyleableRes.CustomPlaceHolder_toolbarTitle, -1)
                type = getInt(StyleableRes.CustomPlaceHolder_type, 0)
                recycle()
            }
        }
        // Set before the state is drawn, and no render method touches the title, so it survives
        // later state switches.
        if (customTitle != -1)
            setToolbarTitle(customTitle)
        // Type 1 is the empty basket, 2 the default error; 0, the default, and any other value
        // fall to the plain error state.
        when (type) {
            1 -> renderEmptyBasketState()
            2 -> renderDefaultErrorState()
            else -> renderErrorState()
        }
    }
    /**
     * The close action defaults to the main action, so passing one lambda makes the toolbar close
     * and the button behave alike.
     */
    fun renderEmptyBasketState(actionMainListener: () -> Unit = {}, actionCloseListener: () -> Unit = actionMainListener){
        binding.root.setBackgroundResource(ColorRes.placeholder_basket_background)
        binding.itemPlaceHolderClose.hide()
        binding.itemPlaceToolbar.show()
        binding.itemPlaceToolbar.setOnClickCloseListener(actionCloseListener)
        binding.iconRight.setImageResource(DrawableRes.ic_empty_basket)
        binding.itemPlaceHolderTitle.setText(StringRes.placeholder_empty_basket_title)
        binding.itemPlaceHolderTitle.setSecondaryTextColor()
        binding.itemPlaceHolderText.setText(StringRes.placeholder_empty_basket_text)
        binding.itemPlaceHolderText.setSecondaryTextColor()
        binding.actionButton.setText(StringRes.placeholder_empty_basket_action)
        binding.actionButton.setOnClickListener {
            actionMainListener()
        }
    }

    /**
     * Hides both the close button and the toolbar, leaving the action button as the only click
     * target this state sets up.
     */
    fun renderPromptState(actionMainListener: () -> Unit){
        binding.root.setBackgroundResource(ColorRes.placeholder_background)
        binding.itemPlaceHolderClose.hide()
        binding.itemPlaceToolbar.hide()
        binding.iconRight.setImageResource(DrawableRes.ic_prompt)
        binding.itemPlaceHolderTitle.setText(StringRes.placeholder_prompt_title)
        binding.itemPlaceHolderTitle.setPrimaryTextColor()
        binding.itemPlaceHolderText.setText(StringRes.placeholder_prompt_text)
        binding.itemPlaceHolderText.setPrimaryTextColor()
        binding.actionButton.setText(StringRes.placeholder_action)
        binding.actionButton.setOnClickListener {
            actionMainListener()
        }
    }

    /**
     * Only this state shows the close button, and its listener defaults to doing nothing rather
     * than to the main action.
     */
    fun renderErrorState(
        message: Int = StringRes.placeholder_error_text,
        actionText: Int = StringRes.placeholder_retry,
        actionMainBtnListener: () -> Unit = {},
        actionCloseListener: () -> Unit = {}
    ){
        binding.root.setBackgroundResource(ColorRes.placeholder_background)
        binding.itemPlaceHolderClose.show()
        binding.itemPlaceHolderClose.setOnClickListener {
            actionCloseListener()
        }
        binding.itemPlaceToolbar.hide()
        binding.iconRight.setImageResource(DrawableRes.ic_error)
        binding.itemPlaceHolderTitle.setText(StringRes.placeholder_error_title)
        binding.itemPlaceHolderTitle.setPrimaryTextColor()
        binding.itemPlaceHolderText.setText(message)
        binding.itemPlaceHolderText.setPrimaryTextColor()
        binding.actionButton.setText(actionText)
        binding.actionButton.setOnClickListener {
            actionMainBtnListener()
        }
    }

    fun renderDefaultErrorState(actionMainBtnListener: () -> Unit = {}, actionCloseListener: () -> Unit = actionMainBtnListener){
        // Differs from renderErrorState's defaults in message, button label, and close falling
        // back to the main listener.
        renderErrorState(StringRes.placeholder_default_error_text, StringRes.placeholder_action, actionMainBtnListener, actionCloseListener)
    }
    /**
     * Only seen while the toolbar is visible, which among these states is the empty-basket one.
     */
    fun setToolbarTitle(title: Int){
        binding.itemPlaceToolbar.setTitle(title)
    }

    internal companion object
}
