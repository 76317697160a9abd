package view

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import app.ui.utils.toDp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

fun ImageView.loadResource(resourceId: Int) {
    Glide.with(context)
        .load(resourceId)
        .into(this)
}

fun ImageView.loadResourceWithPlaceholder(
    @DrawableRes mResId: Int,
    @DrawableRes placeholderResId: Int? = null,
    @DrawableRes errorResId: Int? = null
) {
    // Placeholder and error are set only when given, so Glide's defaults stay otherwise.
    var requestBuilder = Glide.with(context).load(mResId)
    placeholderResId?.let { requestBuilder = requestBuilder.placeholder(it) }
    errorResId?.let { requestBuilder = requestBuilder.error(it) }
    requestBuilder.into(this)
}


fun ImageView.loadUrl(
    url: String, imageWidth: Int? = null, imageHeight: Int? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null
) {
    var requestBuilder = Glide.with(context).load(url)
        .let {
            // The size override applies only when both dimensions are given; one alone is ignored.
            if (imageWidth != null && imageHeight != null) it.apply(
                RequestOptions().override(imageWidth, imageHeight)
            ) else it
        }

    placeholder?.let { requestBuilder = requestBuilder.placeholder(it) }
    error?.let { requestBuilder = requestBuilder.error(it) }

    requestBuilder.into(this)
}

/**
 * Load an URL into this image view.
 *
 * @param placeholderDrawable Placeholder to show while loading.
 * @param errorDrawable Drawable to show in case of error.
 * @param cornerRadius Radius of border of the ImageView.
 * @param onFailure Callback to perform in case of failure.
 * @param onSuccess Callback to perform in case of success.
 */
fun ImageView.loadUrlWithCallbacks(
    url: String,
    @Px cornerRadius: Int? = null,
    placeholderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null,
    @DrawableRes placeholderRes: Int? = null,
    @DrawableRes errorRes: Int? = null,
    onFailure: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {
    // For an invalid URL nothing is loaded, no callback fires, and the view keeps its current
    // image.
    if (URLUtil.isValidUrl(url)) {
        // When both a drawable and a resource id are given, the drawable wins, for the placeholder
        // and the error image alike.
        Glide.with(context)
            .load(url)
            .let { glide ->
                placeholderDrawable?.let(glide::placeholder)
                    ?: placeholderRes?.let(glide::placeholder)
                    ?: glide
            }
            .let { glide ->
                errorDrawable?.let(glide::error)
                    ?: errorRes?.let(glide::error)
                    ?: glide
            }
            .let { glide ->
                if (cornerRadius != null) glide.transform(RoundedCorners(cornerRadius.toDp()))
                else glide
            }
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        onFailure?.invoke()
                        // Returning false lets Glide go on to show the error drawable in the view.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        onSuccess?.invoke()
                        // Returning false lets Glide set the drawable into the view itself.
                        return false
                    }
                }
            )
            .into(this)
    }
}


/**
 * Load an URL into this image view.
 *
 * Hides the view for an invalid URL or a failed load and shows it once the image is ready.
 *
 * @param cornerRadius Radius of border of the ImageView.
 * @param onFailure Callback to perform in case of failure.
 * @param onSuccess Callback to perform in case of success.
 */
fun ImageView.loadUrlIntoTarget(
    url: String?,
    @Px cornerRadius: Int? = null,
    onFailure: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {
    // A null or invalid URL hides the view without calling onFailure.
    if (!URLUtil.isValidUrl(url)) {
        hide()
        return
    }
    // The no-arg CustomTarget loads the image at its original size, not the view's size, and shows
    // no placeholder; visibility alone signals the state.
    Glide.with(context)
        .load(url)
        .let { if (cornerRadius != null) it.transform(RoundedCorners(cornerRadius.toDp())) else it }
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                hide()
                onFailure?.invoke()
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setImageDrawable(resource)
                show()
                onSuccess?.invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Drops the drawable when Glide clears the request, so the view stops drawing a
                // resource Glide may reuse.
                setImageDrawable(null)
            }
        })
}

/**
 * Loads an URL that may be missing (Glide then clears the view), rounding the corners by
 * cornerRadius dp when it is given.
 */
fun ImageView.loadUrl(url: String?, cornerRadius: Int? = null) {
    Glide.with(context)
        .load(url)
        .let { glide -> if (cornerRadius != null) glide.transform(RoundedCorners(cornerRadius.toDp())) else glide }
        .into(this)
}
