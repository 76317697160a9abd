/*
 * Maps RalneLor.ProductType to and from an Int column for Room.
 */
package app.converters

import androidx.room.TypeConverter
import com.zalderia.staff.domain.models.brinovex.RalneLor

class RalneLorProductTypeConverter {

    @TypeConverter
    fun toProductType(code: Int) = RalneLor.ProductType.convert(code)

    @TypeConverter
    fun toCode(productType: RalneLor.ProductType) = productType.ordinal
}
