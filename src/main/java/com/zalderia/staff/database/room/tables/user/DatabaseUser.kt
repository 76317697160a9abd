package com.zalderia.staff.database.room.tables.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.user.User

/**
 * The defaults mean a row built without arguments holds empty strings and false rather than nulls.
 */
@Entity(tableName = "user")
data class DatabaseUser(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "internal_id") var internalId: Long? = null,
    @ColumnInfo(name = "first_name") var firstName: String = "",
    @ColumnInfo(name = "sur_name") var surName: String = "",
    @ColumnInfo(name = "phone_number") var phoneNumber: String = "",
    @ColumnInfo(name = "birthday") var birthday: String = "",
    @ColumnInfo(name = "email") var email: String = "",
    @ColumnInfo(name = "has_plastic_card") var hasPlasticCard: Boolean = false,
    @ColumnInfo(name = "plastic_card_number") var plasticCardNumber: String = "",
    @ColumnInfo(name = "rrn") var rrn: String = ""
) {

    /**
     * Copying internalId lets a User loaded from the database keep its key, while a null id lets
     * Room generate one on insert.
     */
    constructor(user: User) : this(
        internalId = user.internalId,
        firstName = user.firstName,
        surName = user.surName,
        phoneNumber = user.phoneNumber,
        birthday = user.birthday,
        email = user.email,
        hasPlasticCard = user.hasPlasticCard,
        plasticCardNumber = user.plasticCardNumber,
        rrn = user.rrn
    )

    fun toDomain() = User(
        internalId = internalId,
        firstName = firstName,
        surName = surName,
        phoneNumber = phoneNumber,
        birthday = birthday,
        email = email,
        hasPlasticCard = hasPlasticCard,
        plasticCardNumber = plasticCardNumber,
        rrn = rrn
    )

}
