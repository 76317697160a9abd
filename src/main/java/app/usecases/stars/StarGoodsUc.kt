package app.usecases.stars

import app.card.repository.CardRepository
import app.domain.stars.StarsRepository
import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.EarnStarsData
import com.zalderia.staff.domain.models.stars.GetBoughtStarGoodsData
import com.zalderia.staff.domain.models.stars.StarGood
import com.zalderia.staff.domain.models.stars.StarsEarnModel
import kotlinx.coroutines.flow.Flow

/**
 * The stars showcase as the screens use it: goods with their categories and currencies, one good
 * and its purchase with the user's card, the goods bought, and stars earned for a receipt. Also
 * known to its callers as EarnStarsUseCase, GoodRepository, GoodsRepository and StarGoodRepository.
 */
class StarGoodsUc(
    private val repository: StarsRepository,
    private val cardRepository: CardRepository
) {

    fun goodsFlow(): Flow<List<StarGood>> = repository.getStarGoods()

    fun categoriesFlow(): Flow<List<String>> = repository.getStarGoodCategories()

    fun currenciesFlow(): Flow<List<Currency>> = repository.getCurrencies()

    /** Fetches the showcase in the given sort order for the user with this phone. */
    suspend fun fetchGoods(sort: String, phone: String?) = repository.updateShowcaseData(sort, phone.orEmpty())

    suspend fun getGood(id: Long): StarGood = repository.getStarGood(id)

    /** A bought good, by its id. */
    suspend fun getGood(id: String): BoughtStarGood = repository.getBoughtStarGood(id)

    /** Buys the good for the holder of the user's card; the code goes to the card's phone and e-mail. */
    suspend fun buy(good: StarGood): BuyStarGoodResult {
        val card = cardRepository.fetchCard() ?: error("Card must not be null")
        return repository.buyStarGood(good, card.email, card.phone)
    }

    fun getBoughtGoods(): Flow<List<BoughtStarGood>> = repository.getBoughtStarGoods()

    suspend fun loadBoughtGoods(data: GetBoughtStarGoodsData) = repository.updateBoughtStarGoods(data)

    suspend fun earnStars(data: EarnStarsData): StarsEarnModel = repository.earnStars(data)
}
