package com.zalderia.ui.qrcode.historyoperation

/*
 * HistoryOperationFragment's names for the filter state and the view model of app.history2, and
 * their values in the getter form the fragment reads them in.
 */
typealias HistoryFilterState = app.history2.HistoryFilterState
typealias HistoryOperationViewModel = app.history2.HistoryOperationViewModel

fun HistoryFilterState.getTempStartDate() = tempStartDate
fun HistoryFilterState.getTempEndDate() = tempEndDate
fun HistoryFilterState.getTempTypeHistoryOperation() = tempTypeHistoryOperation
fun HistoryFilterState.getWasClickedSave() = isUpdated

fun HistoryOperationViewModel.getBalance() = balance
fun HistoryOperationViewModel.getEvent() = event
fun HistoryOperationViewModel.getOperations() = operations
fun HistoryOperationViewModel.getState() = state
