package app.delivery2

import androidx.room.withTransaction
import app.mapper.toDeliveryGood
import app.mapper.toDeliveryPoint
import app.mapper.toDtoDeliveryType
import app.mapper.toMapFeature
import app.mapper.toRangeProperties
import app.mapper.toTypedWorkTime
import app.mapper.toZoneProperties
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryGood
import com.zalderia.staff.database.room.tables.delivery.DatabaseDeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryGood
import com.zalderia.staff.domain.models.delivery.DeliveryMapFeature
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryPointsData
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import com.zalderia.staff.domain.models.delivery.DeliveryTypedWorkTime
import com.zalderia.staff.domain.models.delivery.DeliveryZoneProperties
import delivery3.DeliveryRangeRequest
import delivery3.DeliveryZonePropertiesRequest
import delivery3.PointsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DeliveryRepositoryImpl(roomStorage: BMSDatabase):
    BaseRepository(),
    DeliveryPointRepository {
    /**
     * Every table access below goes through this single database handle, including the transaction
     * in assignStore.
     */
    private val database = roomStorage

    /**
     * Returns the number of points written, which is the same as the number the service returned,
     * because mapping keeps the list length. For example, 12 fetched points give 12 rows and a
     * result of 12.
     */
    override suspend fun importPoints(pointsData: DeliveryPointsData): Int {
        // подгружаем список точек доставки с бэка
        val points = executeApiCall {
            // The when covers every DeliveryPointsData case, so a new subtype will not compile
            // until it gets a matching request here.
            val data = when (pointsData) {
                DeliveryPointsData.AllPointsData -> PointsRequest.AllPointsRequest
                is DeliveryPointsData.PointsByTypeData -> PointsRequest.PointsByTypeRequest(pointsData.pointType.toString())
                is DeliveryPointsData.PointsByCoordinatesData -> PointsRequest.PointsByCoordinatesRequest(pointsData.coordinates)
            }
            BmsSdk.instance.getDeliveryService().getPoints(data)
        }
        // конвертируем точки доставки в доменную сущность
        return points.map { it.toDeliveryPoint() }.also { result ->
            // записываем все точки доставки в БД
            database.deliveryPointDao().replacePoints(result.map { DatabaseDeliveryPoint(it) })
        }.size
    }

    /**
     * The Flow emits again whenever the DAO's observed goods change, and each emission is mapped
     * from rows to domain goods.
     */
    override fun watchGoods(): Flow<List<DeliveryGood>> {
        return database.deliveryGoodDao().observeGoods().map { items ->
            items.map { it.toDomain() }
        }
    }

    /**
     * A null storeId is passed unchanged to getCatalog.
     */
    override suspend fun assignStore(storeId: Long?) {
        // If this call fails, nothing is cleared or written, because the database steps come after
        // it.
        val goods = executeApiCall {
            BmsSdk.instance.getDeliveryService().getCatalog(storeId)
        }
        // Only items whose isModifier is exactly true are removed, so items where it is null or
        // false are kept. For example, flags [true, null, false] keep two goods.
        val goodsWithoutModifiers = goods
            .filter { it.isModifier != true }
            .map { it.toDeliveryGood() }
        // записываем все товары в БД
        database.withTransaction {
            // Clearing and inserting happen in one transaction, so observers of watchGoods never
            // see an empty table between the two steps.
            database.deliveryGoodDao().clearGoods()
            database.deliveryGoodDao().replaceAll(goods = goodsWithoutModifiers.map { DatabaseDeliveryGood(it) })
        }

    }

    override fun watchPoints(): Flow<List<DeliveryPoint>> {
        return database.deliveryPointDao().observePoints().map { items ->
            items.map { it.toDomain() }
        }
    }

    /**
     * This is a one-shot read of the stored points. It does not call the service.
     */
    override suspend fun getPoints(): List<DeliveryPoint> {
        return database.deliveryPointDao().getPoints().map { it.toDomain() }
    }

    override suspend fun getRangeProperties(
        storeId: Long,
        deliveryType: DeliveryOrder.DeliveryType,
        withinCityDelivery: Boolean,
        coordinates: List<String>
    ): List<DeliveryRangeProperties> {
        return executeApiCall {
            BmsSdk.instance.getDeliveryService().getDeliveryRanges(
                storeId,
                DeliveryRangeRequest(
                    deliveryType.toDtoDeliveryType().toString(),
                    withinCityDelivery,
                    coordinates
                )
            )
        }.map { it.toRangeProperties() }
    }

    override suspend fun getWorkTime(
        storeId: Long,
        deliveryType: DeliveryOrder.DeliveryType
    ): DeliveryTypedWorkTime.WorkTime? {
        // Any exception from the fetch or from toTypedWorkTime becomes null here, so every branch
        // below then returns null.
        val workTimes = try {
            executeApiCall {
                BmsSdk.instance.getDeliveryService().getSettings(storeId)
            }.toTypedWorkTime()
        } catch (e: Exception) {
            null
        }

        // Each of the four delivery types reads its own field from the settings, and a missing
        // field gives null.
        return when (deliveryType) {
            DeliveryOrder.DeliveryType.PICKUP -> workTimes?.pickUp
            DeliveryOrder.DeliveryType.DELIVERY -> workTimes?.delivery
            DeliveryOrder.DeliveryType.IN_RETAIL -> workTimes?.inRetailPoint
            DeliveryOrder.DeliveryType.ROOM_DELIVERY -> workTimes?.roomDelivery
        }
    }

    override suspend fun getMapFeatures(storeId: Long): List<DeliveryMapFeature> {
        return executeApiCall {
            BmsSdk.instance.getDeliveryService().getDeliveryZones(storeId)
        }.map { it.toMapFeature() }
    }

    override suspend fun refreshZones() {
        database.deliveryGoodDao().clearGoods()
    }

    override suspend fun getZoneProperties(
        storeId: Long,
        coordinate: List<String>
    ): DeliveryZoneProperties? {
        // As in getWorkTime, a failed request or conversion gives null instead of an exception.
        return try {
            executeApiCall {
                BmsSdk.instance.getDeliveryService()
                    .getZoneProperties(
                        storeId,
                        DeliveryZonePropertiesRequest(coordinates = coordinate)
                    )
            }.toZoneProperties()
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getGood(id: String): DeliveryGood? {
        return database.deliveryGoodDao().getGood(id)?.toDomain()
    }

    /**
     * The Flow emits null while no stored good has this id, and a mapped good once one does.
     */
    override fun watchGood(_id: String): Flow<DeliveryGood?> {
        return database.deliveryGoodDao().observeGood(_id).map { it?.toDomain() }
    }

    override suspend fun getPoint(id: Long): DeliveryPoint? {
        return database.deliveryPointDao().getPoint(id)?.toDomain()
    }
}
