/*
 * Orders gift cards by their balance strings read as numbers, ascending. A balance that does not
 * parse counts as 0.0, so "abc" sorts together with "0".
 */
package app.giftcard.ui

import com.zalderia.staff.domain.models.giftcard.GiftCard

class GiftCardBalanceComparator: Comparator<GiftCard> {
    override fun compare(o1: GiftCard, o2: GiftCard): Int {
        val balance1 = o1.balance.toDoubleOrNull() ?: 0.0
        val balance2 = o2.balance.toDoubleOrNull() ?: 0.0
        return compareValues(balance1, balance2)
    }

}
