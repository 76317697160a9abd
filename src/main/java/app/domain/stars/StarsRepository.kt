/*
 * Declares the stars data contract: flows that emit lists of bought goods, showcase goods,
 * category names and currencies, plus suspend calls that take filter input to update data, fetch
 * one item, buy a good or earn stars.
 */
package app.domain.stars

import com.zalderia.staff.domain.models.stars.BoughtStarGood
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.EarnStarsData
import com.zalderia.staff.domain.models.stars.GetBoughtStarGoodsData
import com.zalderia.staff.domain.models.stars.StarGood
import com.zalderia.staff.domain.models.stars.StarsEarnModel
import kotlinx.coroutines.flow.Flow

interface StarsRepository {

    fun getBoughtStarGoods(): Flow<List<BoughtStarGood>>

    fun getStarGoods(): Flow<List<StarGood>>

    suspend fun updateShowcaseData(selectedCategory: String, query: String)

    fun getStarGoodCategories(): Flow<List<String>>

    /**
     * Bought goods are looked up by a String id, while getStarGood takes a Long id.
     */
    suspend fun getBoughtStarGood(id: String): BoughtStarGood

    suspend fun updateBoughtStarGoods(query: GetBoughtStarGoodsData)

    /**
     * The purchase is made for this email and phone.
     */
    suspend fun buyStarGood(starGood: StarGood, email: String, phone: String): BuyStarGoodResult

    suspend fun earnStars(earnStars: EarnStarsData): StarsEarnModel

    suspend fun getStarGood(id: Long): StarGood

    fun getCurrencies(): Flow<List<Currency>>
}
