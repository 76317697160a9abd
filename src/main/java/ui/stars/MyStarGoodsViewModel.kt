/*
 * Exposes the current user's bought star goods, together with the state of loading them. The list
 * LiveData wraps the use case's getBoughtGoods stream, and construction starts one load straight
 * away. The load looks up the phone from the card service and passes it, with a sort order, to
 * loadBoughtGoods.
 */
package ui.stars

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import resource.Resource
import app.usecases.card.CardUc
import app.usecases.stars.StarGoodsUc
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.GetBoughtStarGoodsData
import org.koin.core.component.inject

/**
 * ВьюМодель экрана с купленными товарами звезд конкретного пользователя
 */
class MyStarGoodsViewModel : BaseViewModel() {

    companion object {}

    //Usecases
    private val cardService: CardUc by inject()
    private val starGoodsService: StarGoodsUc by inject()

    /**
     * Receives the loading state through launchLoadableJobWithDefaults, exposed read-only as
     * result.
     */
    private val resultLiveData = MutableLiveData<Resource<Unit>>()
    private val myGoodsLiveData: LiveData<List<BoughtStarGood>>

    /**
     * Result - Результат загрузки купленных товаров
     */
    val result: LiveData<Resource<Unit>>
        get() = resultLiveData
    /**
     * My goods - Купленные товары звезд конкретного пользователя
     */
    val myGoods: LiveData<List<BoughtStarGood>>
        get() = myGoodsLiveData

    /**
     * myGoodsLiveData has no initializer, so it must be assigned here, and this happens before the
     * load starts.
     */
    init {
        myGoodsLiveData = starGoodsService.getBoughtGoods().asLiveData()
        loadMyStarGoods()
    }

    /**
     * The default sort string asks for bill_date in descending order.
     */
    private fun loadMyStarGoods(sort: String = "bill_date,DESC") {
        launchLoadableJobWithDefaults(resultLiveData) {
            // With no card, or a card without a phone, this throws IllegalStateException inside
            // the job, and no request is built.
            val phone = cardService.getCard()?.phone ?: error("Phone must not be null")
            val requestData = GetBoughtStarGoodsData(phone = phone, sort = sort)
            // The load's return value is not read here; the list reaches the screen only through
            // the getBoughtGoods stream.
            starGoodsService.loadBoughtGoods(requestData)
        }
    }
}
