package com.zalderia.staff.database.room.tables.specialoffers

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersTypes

/**
 * Room can persist listOfRetailPointIds only through a type converter, since a List has no column
 * type of its own.
 */
@Entity(tableName = "SpecialOffers")
class DatabaseSpecialOffers constructor(

    //уникальный идентификатор специального предложения
    @PrimaryKey
    var id:Long? = null,
    //заголовок
    var title:String? = null,
    //описание
    var description:String? = null,
    //дополнительные примечания
    var additionalConditions:String? = null,
    //тип скидки акция (ACTION_NAME) или расходник (EXPENDABLES_NAME)
    var type:String? = null,
    //список ид-шников торговых точек каждая запись из списка это объект типа long
    var listOfRetailPointIds:List<Long>,
    //дата окончания действия специального предложения
    var endDate:String? = null,
    //дата начала действия специального предложения
    var beginDate:String? = null,
    //ссылка на логотип
    var logo:String? = null,
    //приоритет отображения
    var viewPriority:Long? = null,
    //весь период, через промежуток который, допустимо активировать ещё раз, 0 - если не применимо
    var countOfUsages: Int? = null,
    //число применений за период countOfUsages 0 - если не применимо
    var maxCountOfUsagesForPeriod: Int? = null,
    //кол-во дней до скидки когда можно будет активировать скидку
    var daysAvailableToActiveAfter: Int? = null,
    //кол-во дней до окончания действия скидки когда можно будет активировать скидку
    var daysAvailableToActiveBefore: Int? = null,
    //скидка активирована или нет
    var active: Boolean? = null,
    //доступно ли использовать скидку с учётом всех ограничений например:(daysAvailableToActive, maxCountOfUsagesForPeriod, countOfUsages)
    var availableToActivate: Boolean? = null) {


    /**
     * Maps nulls to neutral defaults (empty strings, 0 and false), so a missing value reads like
     * an empty or zero one. For example, a row with null countOfUsages and null active becomes 0
     * and false, the same as "not applicable" and inactive. id and logo stay nullable.
     */
    fun toDomain(): SpecialOffersItem {
        // listOfRetailPointIds is not passed on; the domain item is built without it.
        return SpecialOffersItem(
            id = this.id,
            title = this.title?:"",
            description = this.description?:"",
            additionalConditions = this.additionalConditions?:"",
            type = SpecialOffersTypes.convertCode(this.type),
            endDate = this.endDate ?:"",
            beginDate = this.beginDate?:"",
            logo = logo ,
            viewPriority = this.viewPriority?: 0L,
            countOfUsages = this.countOfUsages?:0 ,
            maxCountOfUsagesForPeriod = this.maxCountOfUsagesForPeriod?:0 ,
            daysAvailableToActiveAfter = this.daysAvailableToActiveAfter?: 0,
            daysAvailableToActiveBefore = this.daysAvailableToActiveBefore?: 0 ,
            active = this.active?:false ,
            availableToActivate = this.availableToActivate?: false
        )
    }
}
