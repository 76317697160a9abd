package view

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** [loadUrl] under the argument names the SBP bank list passes: one placeholder while loading, one on error. */
fun ImageView.loadUrl(url: String, @DrawableRes placeHolderResIdUrl: Int, @DrawableRes errorResIdUrl: Int) =
    loadUrl(url, placeholder = placeHolderResIdUrl, error = errorResIdUrl)
