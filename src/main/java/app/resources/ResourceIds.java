/*
 * Holds one view ID constant, taken from R.id, for use elsewhere.
 */
package app.resources;

import androidx.annotation.IdRes;

public final class ResourceIds {

    @IdRes
    public static final int rootViewId = R.id.spec_offers_root_scroll;
}
