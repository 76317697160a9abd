package sync

import app.profile.extra.ProfileExtraFieldsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Brings the signed-in user's profile data held on the device (the extra profile fields) up to date with the server. */
object SyncManager : KoinComponent {

    suspend fun sync() {
        get<ProfileExtraFieldsUseCase>().refreshExtraFields()
    }
}
