/*
 * Adds toolbar helpers for activities that supply their own toolbar through getToolbar(). The
 * toolbar property calls it on every access, and each helper does nothing when it returns null.
 */
package app.redirect

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import com.zalderia.patriot.R
import org.koin.core.component.KoinComponent

abstract class BaseToolbarActivity : BaseActivity(), KoinComponent {

    abstract fun getToolbar(): Toolbar?

    protected val toolbar: Toolbar? @JvmName("currentToolbar") get() = getToolbar()

    fun setToolbarNavigationIcon(@DrawableRes iconRes: Int?) {
        toolbar?.let {
            if (iconRes != null) {
                it.setNavigationIcon(iconRes)
            } else {
                // Without a navigation icon the title keeps its own start margin
                it.navigationIcon = null
                // toInt drops the fraction of the pixel size, and the current end inset is passed
                // back unchanged.
                it.setContentInsetsRelative(
                    it.resources.getDimension(R.dimen.toolbar_text_start_margin).toInt(),
                    it.contentInsetEnd
                )
            }
        }
    }

    fun setToolbarTitleRes(@StringRes titleRes: Int) {
        toolbar?.setTitle(titleRes)
    }

    fun setToolbarTitle(title: CharSequence) {
        toolbar?.title = title
    }

    fun setToolbarVisible(visible: Boolean) {
        // GONE also frees the toolbar's layout space, unlike INVISIBLE.
        toolbar?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
