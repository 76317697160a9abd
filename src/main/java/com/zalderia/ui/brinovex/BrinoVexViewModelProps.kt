package com.zalderia.ui.brinovex

// Property forms of the view model's getters, as the fragment reads them.
val BrinoVexViewModel.categories get() = getCategories()
val BrinoVexViewModel.phoneNumber get() = getPhoneNumber()
val BrinoVexViewModel.selectedTabIndex get() = getSelectedTabIndex()

/** The shell's loadable state (the user's registration); once it succeeds the subscription is fetched again. */
val com.zalderia.ui.main.MainActivity.subscriptionState get() = observeLoadableState()
