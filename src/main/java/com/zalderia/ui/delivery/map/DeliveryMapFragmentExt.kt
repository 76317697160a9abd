/*
 * Gives DeliveryMapFragment short names for what it uses: an analytics tracker from Koin, the host
 * MainActivity's permission flow, error mapping, a popup button, and the map view model's zones,
 * search query and saved addresses. Each member hands straight on to the member that does the
 * work.
 */
package com.zalderia.ui.delivery.map

import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.mapper.ErrorMapper
import app.permission2.PermissionFlow
import app.ui.binding2.PopupDeliveryAddressBinding
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.ui.main.MainActivity
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.get

/**
 * Looked up in Koin on every read, so the fragment keeps no field for it and gets whatever tracker
 * the graph binds.
 */
internal val DeliveryMapFragment.analytics: AnalyticsTracker
    get() = get()

internal fun AnalyticsTracker.sendEvent(event: MainScreenEvent) = track(event)

/** The host activity's permission flow. */
internal val DeliveryMapFragment.permissionManager: PermissionFlow
    get() = (requireActivity() as MainActivity).getNavigationHelper()

internal fun PermissionFlow.requestLocationPermission(onPermissionGranted: () -> Unit) =
    requestLocationPermission(doOnPermissionAllowed = onPermissionGranted)

internal fun ErrorMapper.Companion.mapError(code: Int?): Int = toErrorResId(code)

internal val PopupDeliveryAddressBinding.deleteAddress
    get() = deleteAddressButton

internal fun DeliveryMapViewModel.loadDeliveryZones() = updateDeliveryZones()

/** The search text, once it has settled. */
internal val DeliveryMapViewModel.searchText: Flow<String>
    get() = debouncedQuery

/**
 * Sets the raw query; searchText emits it only after it has settled, through the debounced flow.
 */
internal fun DeliveryMapViewModel.updateSearchText(text: String) = setSearchQuery(text)

/** The saved addresses shown as history chips. */
internal val DeliveryMapViewModel.historyAddresses: LiveData<List<DeliveryAddress>>
    get() = addresses
