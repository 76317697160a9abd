package transition

import android.app.SharedElementCallback

/**
 * A shared element callback that changes nothing of the transition.
 */
class EmptySharedElementCallback : SharedElementCallback()
