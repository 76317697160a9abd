/*
 * Lets Room store a List<String> column as JSON text, written and read back with Gson.
 */
package app.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListJsonConverter {
    /**
     * Subclassing TypeToken keeps the String element type at runtime for Gson.
     */
    private class StringListTypeToken : TypeToken<List<String>>()

    @TypeConverter
    fun parseStringList(jsonString: String): List<String> = try {
        Gson().fromJson(jsonString, StringListTypeToken().type) as List<String>
    } catch (e: Exception) {
        e.printStackTrace()
        listOf()
    }

    @TypeConverter
    fun serializeStringList(list: List<String>): String = Gson().toJson(list)
}
