/*
 * Lets Room store a List<Int> column as JSON text, written and read back with Gson.
 */
package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListJsonConverter {
    /**
     * Subclassing TypeToken keeps the Int element type at runtime, so Gson builds Integers rather
     * than Doubles.
     */
    private class IntListTypeToken : TypeToken<List<Int>>()

    @TypeConverter
    fun parseIntList(jsonString: String): List<Int> = try {
        Gson().fromJson(jsonString, IntListTypeToken().type) as List<Int>
    } catch (e: Exception) {
        e.printStackTrace()
        listOf()
    }

    @TypeConverter
    fun serializeIntList(list: List<Int>): String = Gson().toJson(list)
}
