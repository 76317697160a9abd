package view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px

/** [loadUrl] under the argument names the booking room widgets pass. */
fun ImageView.loadUrl(url: String, @DrawableRes placeholderRes: Int?, @DrawableRes errorRes: Int?) =
    loadUrl(url, placeholder = placeholderRes, error = errorRes)

/** [loadUrl] under the argument names the SBP bank list passes: one placeholder while loading, one on error. */
fun ImageView.loadUrl(url: String, @DrawableRes placeHolderResIdUrl: Int, @DrawableRes errorResIdUrl: Int) =
    loadUrl(url, placeholder = placeHolderResIdUrl, error = errorResIdUrl)

/** Loads the URL into the given view: the call form with the view as the first argument. */
fun loadUrl(target: ImageView, url: String?) = target.loadUrl(url)

/** [loadUrl] under the argument names the gift card and stars screens pass. */
fun ImageView.loadUrl(
    url: String, imageWidth: Int? = null, imageHeight: Int? = null,
    @DrawableRes placeHolder: Int, @DrawableRes errorImage: Int? = null
) = loadUrl(url, imageWidth, imageHeight, placeholder = placeHolder, error = errorImage)

/** [loadUrlWithCallbacks] under the argument names the gift card widget passes. */
fun ImageView.loadUrlWithCallbacks(
    link: String,
    @Px cornerRadius: Int? = null,
    placeholder: Drawable?,
    error: Drawable?,
    onError: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) = loadUrlWithCallbacks(
    link, cornerRadius, placeholderDrawable = placeholder, errorDrawable = error,
    onFailure = onError, onSuccess = onSuccess
)

/** [loadUrlWithCallbacks] under the argument names the basket rows pass: resource ids for both images. */
fun ImageView.loadUrlWithCallbacks(
    url: String,
    @Px cornerRadius: Int? = null,
    @DrawableRes placeHolder: Int?,
    @DrawableRes errorPlaceHolder: Int?
) = loadUrlWithCallbacks(url, cornerRadius, placeholderRes = placeHolder, errorRes = errorPlaceHolder)
