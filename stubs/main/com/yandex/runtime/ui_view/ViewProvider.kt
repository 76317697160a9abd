// Stand-in for MapKit's view-backed icon source (com.yandex.runtime.ui_view.ViewProvider; the
// Yandex MapKit SDK is not served by any registry here): it keeps the view that a map object shows.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View)
