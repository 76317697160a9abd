package app.lifecycle

import androidx.lifecycle.LifecycleOwner

/** [LifecycleOwner.launchOnStarted] for callers that pass the owner as an argument. */
fun launchOnStarted(owner: LifecycleOwner, action: suspend () -> Unit) = owner.launchOnStarted(action)
