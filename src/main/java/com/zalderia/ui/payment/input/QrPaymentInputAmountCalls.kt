package com.zalderia.ui.payment.input

import androidx.lifecycle.LiveData
import com.zalderia.ui.main.MainActivity
import resource.Resource

/** The state of the host activity's sign-in refresh (registration or login). */
val MainActivity.refreshState: LiveData<Resource<Unit>> get() = observeLoadableState()
