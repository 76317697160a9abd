/*
 * Holds the state of an operation's details: the operation, its bill goods, the receipt link and a
 * one-shot load status. When the operation has an id, init fetches the bill through OperationUc
 * inside launchEventLoadableJob, which is given mutableLoadState to report on. The full goods list
 * stays private, while goodsState exposes either the first three items or all of them.
 * collapseGoods and expandGoods return early until that load has filled goodsState.
 */
package com.zalderia.ui.qrcode.historyoperation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationBill
import app.usecases.card.OperationUc
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resource.Resource
import org.koin.core.component.inject
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

class DetailsOperationViewModel(operation: Operation?) : BaseViewModel() {

    private val repository by inject<OperationUc>()

    private val operationState = MutableStateFlow(operation)
    val operation: StateFlow<Operation?> get() = operationState

    private val mutableGoodsState = MutableStateFlow<GoodsState?>(null)
    val goodsState: StateFlow<GoodsState?> get() = mutableGoodsState

    private val receiptLinkState = MutableStateFlow<String?>(null)
    val receiptLink: StateFlow<String?> get() = receiptLinkState

    private val mutableLoadState = MutableLiveData<Event<Resource<Unit>>>()
    val loadState: LiveData<Event<Resource<Unit>>> get() = mutableLoadState


    /**
     * Keeps the whole list from the bill, since goodsState may hold only three items and
     * expandGoods restores from here.
     */
    private var goods: List<OperationBill.Good> = emptyList()

    init {
        // A null operation or id skips the request, leaving goodsState and receiptLink null for
        // good.
        operation?.id?.let { id ->
            launchEventLoadableJob(mutableLoadState) {
                val result = repository.getOperationBill(id = id)
                goods = result.goods
                mutableGoodsState.value = result.toGoodsState()
                receiptLinkState.value = result.receiptLink
            }
        }
    }

    fun collapseGoods() {
        val goodsState = goodsState.value ?: return
        mutableGoodsState.value = goodsState.copy(
            goods = goodsState.goods.take(3),
            listState = ExpandState.COLLAPSED
        )
    }

    fun expandGoods() {
        val goodsState = goodsState.value ?: return
        mutableGoodsState.value = goodsState.copy(
            goods = goods,
            listState = ExpandState.EXPANDED
        )
    }

    /**
     * For example, 5 goods give the first 3, total 5 and COLLAPSED, while 3 goods give all 3 and
     * NO_NEED_TO_EXPAND.
     */
    private fun OperationBill.toGoodsState(): GoodsState = GoodsState(
        goods = goods.take(3),
        total = goods.size,
        listState = if (goods.size > 3) ExpandState.COLLAPSED else ExpandState.NO_NEED_TO_EXPAND
    )

    data class GoodsState(
        val goods: List<OperationBill.Good>,
        val total: Int,
        val listState: ExpandState
    )

    enum class ExpandState {
        NO_NEED_TO_EXPAND, COLLAPSED, EXPANDED
    }
}
