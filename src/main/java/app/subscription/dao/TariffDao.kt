/*
 * Data access for tariffs: bulk insert a list, observe all as a Flow, and clear.
 */
package app.subscription.dao

import com.zalderia.staff.database.room.tables.subscription.DatabaseTariff
import kotlinx.coroutines.flow.Flow

public interface TariffDao {

    public fun insert(tariffs: List<DatabaseTariff>)

    public fun observeTariffs(): Flow<List<DatabaseTariff>>

    public fun clear()
}
