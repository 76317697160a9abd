package com.zalderia.staff.domain.models.booking.guest

private const val DEFAULT_ADULT_COUNT = 2

/**
 * Объект содержащий всех квоту выбранных гостей под номер.
 */
data class BookingGuestGroup(
    val guestGroup: List<BookingGuest>
) {

    /**
     * Default group: two adults with ids 0 and 1 and no age set.
     */
    constructor() : this(
        ArrayList<BookingGuest>(DEFAULT_ADULT_COUNT).apply {
            repeat(DEFAULT_ADULT_COUNT) {
                add(
                    BookingGuest(
                        id = BookingGuestId(it),
                        guestType = BookingGuestType.ADULT
                    )
                )
            }
        }
    )

    /**
     * Returns a new group and leaves this one unchanged. The new id follows the highest one, so the
     * first guest added to the default group gets id 2 and no id is given twice after a removal.
     */
    fun addGuest(type: BookingGuestType): BookingGuestGroup {
        val newGuestList = guestGroup.toMutableList()
        val id = BookingGuestId((guestGroup.maxOfOrNull { it.id.id } ?: -1) + 1)
        // Children start at age 0; adults have no age.
        val age: Int? = if (type == BookingGuestType.CHILD) 0 else null
        newGuestList.add(
            BookingGuest(
                id = id,
                guestType = type,
                age = age
            )
        )
        return copy(guestGroup = newGuestList)
    }

    fun removeGuest(type: BookingGuestType): BookingGuestGroup {
        val newGuestList = guestGroup.toMutableList()
        // Takes the most recently added guest of this type; throws NoSuchElementException when the
        // group has none of it.
        val guestInList = newGuestList.last { it.guestType == type }
        newGuestList.remove(guestInList)
        return copy(guestGroup = newGuestList)
    }

    /**
     * Updates every guest with this id; an unknown id gives back an equal group.
     */
    fun setGuestAge(id: BookingGuestId, age: Int?): BookingGuestGroup =
        copy(guestGroup = guestGroup.toMutableList().map {
            if (it.id == id) {
                it.copy(age = age)
            } else {
                it
            }
        })

    /**
     * All four fields are replaced, so a null argument clears that field.
     */
    fun updateGuestInfo(
        id: BookingGuestId,
        lastName: String?,
        firstName: String?,
        middleName: String?,
        citizenship: BookingCitizenship?
    ): BookingGuestGroup =
        copy(guestGroup = guestGroup.toMutableList().map {
            if (it.id == id) {
                it.copy(
                    lastName = lastName,
                    firstName = firstName,
                    middleName = middleName,
                    citizenship = citizenship
                )
            } else {
                it
            }
        })


    /**
     * Количество взрослых в группе
     */
    fun countAdult(): Int =
        guestGroup.count { it.guestType == BookingGuestType.ADULT }

    /**
     * Количество детей в группе
     */
    fun countChild(): Int =
        guestGroup.count { it.guestType == BookingGuestType.CHILD }

    /**
     * Проверка данные гостей внесены
     */
    fun isCorrect(): Boolean = guestGroup.any { it.isFullCorrect }

    /**
     * Список правильно заполненных гостей
     */
    fun filterCorrected(): List<BookingGuest> = guestGroup.filter { it.isFullCorrect }

    /**
     * Проверка правильности вреста всех гостей
     */
    fun isAgesCorrect(): Boolean = guestGroup.all { it.isAgeCorrect }

}
