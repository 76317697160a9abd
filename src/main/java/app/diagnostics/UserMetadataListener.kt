package app.diagnostics

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

/**
 * Keeps the given UserMetadata instance and adds no members to RolloutsStateSubscriber.
 */
class UserMetadataListener(
    private val userMetadata: UserMetadata
) : RolloutsStateSubscriber{
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    }
}
