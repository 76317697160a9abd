package com.zalderia.ui.qrcode.historyoperation.details

import app.home.navigation.NavigationRouter
import app.viewmodel.Event
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.operation.OperationBill.Good
import loadable.handle as handleResource
import resource.Resource
import xg.GoodsAdapter

/** Shows [items] as the goods of the operation. */
fun GoodsAdapter.setItems(items: List<Good>) = submitList(items)

/** Opens [url] in the app's web view under [title]. */
fun NavigationRouter.openWebView(title: String, url: String) = openWebPage(title, url)

/** Handles the event's resource once; an event already handled is skipped. */
fun <T> Event<Resource<T>>.handle(
    onLoading: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((CustomException) -> Unit)? = null,
) = contentIfNotHandled.handleResource(onLoading, onSuccess, onError)
