package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalderia.staff.domain.models.LatLng

/**
 * Shows a point in a maps app of the device, for the user to get directions to it.
 */
class MapsHelper(private val context: Context) {

    fun open(location: LatLng) {
        val point = "${location.lat},${location.lng}"
        val uri = Uri.parse("geo:$point?q=$point")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
