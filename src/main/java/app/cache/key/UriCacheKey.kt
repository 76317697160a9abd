package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import app.image.ConfigurationUtils
import app.options.KeyContext

class UriCacheKey : CacheKeyer<Uri> {

    override fun key(uri: Uri, context: KeyContext): String =
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs resolve differently per configuration, so it is part of the key
            val configuration = context.context.resources.configuration
            "$uri-${ConfigurationUtils.configurationKey(configuration)}"
        } else {
            // Other schemes are keyed by the URI string alone, regardless of configuration.
            uri.toString()
        }
}
