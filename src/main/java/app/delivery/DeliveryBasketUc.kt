/*
 * Keeps a locally stored delivery basket and its retail point id in step with the server cart.
 * Goods live in DeliveryBasketRepository and the point id in DeliveryOrderUc, and
 * saveBasketAndPointId is the one path that writes server results back, clearing both when the
 * goods list is empty or the point is null. Uploading runs getLocal, then submitCart, then saves
 * the reply. updateBasketWithCheckLocal reads both sides before overwriting, then reports through
 * the loading flow whether they differed.
 */
package app.delivery

import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import app.delivery2.DeliveryBasketRepository
import app.delivery2.DeliveryPointRepository
import app.mapper.toBasketGoodData
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DeliveryBasketUc(
    private val deliveryRepository: DeliveryPointRepository,
    private val deliveryBasketRepository: DeliveryBasketRepository,
    private val deliveryUc: DeliveryUc,
    private val orderUc: DeliveryOrderUc
) {
    /**
     * Set by updateBasketWithCheckLocal to whether the server cart differed from the local one;
     * resetLoading puts it back to false.
     */
    private val mLoading = MutableStateFlow(false)

    val loading get() = mLoading as Flow<Boolean>

    fun resetLoading() {
        mLoading.value = false
    }

    suspend fun getLocal(): Pair<Long?, List<DeliveryBasketGood>> {
        val basket = deliveryBasketRepository.getGoods().filter { good ->
            good.count > 0
        }
        // the stored point id is always requested, but only kept when the basket has goods
        val point = orderUc.fetchRetailPointId().takeIf { basket.isNotEmpty() }
        return point?.toLong() to basket
    }

    suspend fun sendBasketAndPointId() {
        val local = getLocal()
        val result = deliveryBasketRepository.submitCart(
            point = local.first?.toInt(),
            goods = local.second.map { it.toBasketGoodData() }
        )
        saveBasketAndPointId(result.goods, result.retailPointId)
    }

    suspend fun clearLocalBasket() {
        deliveryBasketRepository.clearBasket()
        orderUc.clearRetailPointId()
    }

    /**
     * A null fetchCutleryCount result ends the call before any change; otherwise that value is
     * stored as the point id. The id then toggles: a good already present is removed, else it is
     * looked up and added with count 1, or skipped if the lookup returns null.
     */
    suspend fun addItemToBasket(id: String, clearOld: Boolean? = null) {
        val point = orderUc.fetchCutleryCount() ?: return
        orderUc.setRetailPointId(point)
        if (clearOld == true) deliveryBasketRepository.clearBasket()
        if (deliveryBasketRepository.isGoodInBasket(id)) {
            deliveryBasketRepository.removeGoodById(id)
        } else {
            deliveryRepository.getGood(id)?.let { good ->
                deliveryBasketRepository.updateGood(
                    DeliveryBasketGood(good.id, id, good.name, good.imageUrl, good.price, good.oldPrice, 1)
                )
            }
        }
    }

    suspend fun removeItemFromBasket(id: String) {
        deliveryBasketRepository.clearGood(id)
        // The point id is dropped only once the basket has become empty.
        if (deliveryBasketRepository.getBasketCount() == 0) orderUc.clearRetailPointId()
    }
    suspend fun removeItemFullFromBasket(id: String){
        deliveryBasketRepository.removeGoodFromBasket(id)
        if (deliveryBasketRepository.getBasketCount() == 0) orderUc.clearRetailPointId()
    }
    val basket get() = deliveryBasketRepository.observeGoods().distinctUntilChanged()
    fun getCountInBasketFlow(id: String) = deliveryBasketRepository.observeGood(id).map { it?.count ?: 0 }
    /**
     * Sums price times count in BigDecimal and converts to Double only at the end; for example
     * 2.50×3 plus 1.20×1 gives 8.70.
     */
    val totalPrice get() = deliveryBasketRepository.observeGoods().map { list ->
        var sum = BigDecimal.valueOf(0L)
        list.forEach { item ->
            val price = item.price.multiply(BigDecimal(item.count))
            sum = sum.add(price)
        }
        sum.toDouble()
    }

    suspend fun updateBasketWithCheckLocal() {
        // Local state must be read before saveBasketAndPointId overwrites it, otherwise the
        // comparison would be made against the server data just saved.
        val remote = getRemote()
        val local = getLocal()
        saveBasketAndPointId(remote.second, remote.first)
        mLoading.value = isBasketChanged(
            localGoods = local.second, localPointId = local.first?.toInt(),
            updatedGoods = remote.second, apiPointId = remote.first
        )
    }

    suspend fun checkRetailPointId(callback: (String?) -> Unit) {
        // With no value here the callback is never invoked. It gets null when no point is stored
        // or the two match, else the stored point's title, or an empty string if that point is not
        // found.
        val local = orderUc.fetchCutleryCount() ?: return
        val remote = orderUc.fetchRetailPointId()
        return if (remote == null || local == remote) {
            callback(null)
        } else {
            callback(deliveryUc.getPointById(remote.toLong())?.title ?: "")
        }
    }

    suspend fun getRemote(): Pair<Long?, List<DeliveryBasketGood>> {
        val result = deliveryBasketRepository.getCart()
        return result.retailPointId to result.goods
    }

    suspend fun saveBasketAndPointId(basket: List<DeliveryBasketGood>, retailPointId: Long?) {
        if (basket.isNotEmpty() && retailPointId != null) {
            deliveryBasketRepository.addGoods(basket)
            orderUc.setRetailPointId(retailPointId.toInt())
        } else {
            clearLocalBasket()
        }
    }

    fun isBasketChanged(
        localGoods: List<DeliveryBasketGood>, localPointId: Int?,
        updatedGoods: List<DeliveryBasketGood>, apiPointId: Long?
    ): Boolean {
        // так же проверить точку выдачи
        // если список в корзине (или её кол-во в какой-то позиции) не совпадает - то отдаём тру
        if (localGoods.size != updatedGoods.size || apiPointId?.toInt() != localPointId) return true
        // Each local good needs a server good with the same id and count; local A×2 against server
        // A×3 finds no match and returns true.
        localGoods.forEach { local ->
            updatedGoods.find {
                it.id == local.id && it.count == local.count
            } ?: return true
        }
        return false
    }
}
