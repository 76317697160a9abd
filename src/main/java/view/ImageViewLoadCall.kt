package view

import android.widget.ImageView

/** Loads the URL into the given view: the call form with the view as the first argument. */
fun loadUrl(target: ImageView, url: String?) = target.loadUrl(url)
