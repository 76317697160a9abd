/*
 * Lets Room store a List<Long> column as JSON text, written and read back with Gson.
 */
package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LongListJsonConverter {
    /**
     * Subclassing TypeToken keeps the Long element type at runtime, so Gson builds Longs rather
     * than Doubles.
     */
    private class LongListTypeToken : TypeToken<List<Long>>()

    @TypeConverter
    fun parseLongList(jsonString: String): List<Long> = try {
        Gson().fromJson(jsonString, LongListTypeToken().type) as List<Long>
    } catch (e: Exception) {
        e.printStackTrace()
        listOf()
    }

    @TypeConverter
    fun serializeLongList(list: List<Long>): String = Gson().toJson(list)
}
