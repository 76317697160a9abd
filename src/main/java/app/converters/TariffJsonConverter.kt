/*
 * Lets Room store a Tariff as one JSON text column, written and read back with Gson.
 */
package app.converters

import androidx.room.TypeConverter
import com.zalderia.staff.domain.models.subscription.Tariff
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TariffJsonConverter {
    /**
     * The TypeToken subclass carries the Tariff type for Gson's parse.
     */
    private class TariffTypeToken : TypeToken<Tariff>()

    @TypeConverter
    fun parseTariff(jsonString: String): Tariff = try {
        Gson().fromJson(jsonString, TariffTypeToken().type) as Tariff
    } catch (e: Exception) {
        e.printStackTrace()
        Tariff()
    }

    @TypeConverter
    fun serializeTariff(tariff: Tariff): String = Gson().toJson(tariff)
}
