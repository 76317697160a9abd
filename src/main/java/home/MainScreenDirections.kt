/*
 * Builds the navigation actions that leave the main screen, each a NavDirections that pairs an
 * R.id action id with a Bundle of arguments. Three private classes hold one argument each and
 * build their bundle only when getArguments is called. The other actions carry no arguments and
 * use ActionOnlyNavDirections. Because callers reach every action through the companion factories,
 * the bundle keys "giftCard", "new" and "specialOfferId" are fixed here, and destinations must
 * read the same strings.
 */
package home

import android.os.Bundle
import android.os.Parcelable
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.news.NewsItem
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Only the companion factories below create actions; each returns a NavDirections carrying an action id and
 * its argument bundle.
 */
class MainScreenDirections private constructor() {
  private class ActionMainScreenToMyCard(
    private val giftCard: GiftCard? = null
  ) : NavDirections {
    private val actionId: Int = R.id.action_main_screen_to_my_card

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check tests the declared class GiftCard, not the value, so every call takes the same
      // branch. Parcelable wins when both interfaces apply. A null giftCard is still written under
      // the key, as null. Unlike the news action, a GiftCard that is neither type leaves the
      // bundle empty instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(GiftCard::class.java)) {
        result.putParcelable("giftCard", this.giftCard as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GiftCard::class.java)) {
        result.putSerializable("giftCard", this.giftCard as Serializable?)
      }
      return result
    }

    override fun getActionId(): Int = actionId

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainScreenToMyCard) return false
      // Equality rests only on the card, so two actions that both hold null are equal.
      if (giftCard != other.giftCard) return false
      return true
    }

    override fun hashCode(): Int {
      // A null card hashes to 0, which keeps hashCode consistent with equals for the null case.
      var result = giftCard?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "ActionMainScreenToMyCard(giftCard=$giftCard)"
  }

  private class ActionMainToSeparateNewsFragment(
    private val new: NewsItem
  ) : NavDirections {
    private val actionId: Int = R.id.action_main_to_separateNewsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if(Parcelable::class.java.isAssignableFrom(NewsItem::class.java)) {
        result.putParcelable("new", this.new as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(NewsItem::class.java)) {
        result.putSerializable("new", this.new as Serializable)
      } else {
        // This is thrown lazily, when the bundle is requested, not when the action is constructed.
        throw UnsupportedOperationException(NewsItem::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = actionId

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToSeparateNewsFragment) return false
      if (new != other.new) return false
      return true
    }

    override fun hashCode(): Int {
      var result = new.hashCode()
      return result
    }

    override fun toString(): String = "ActionMainToSeparateNewsFragment(new=$new)"
  }

  private class ActionMainToSpecialOffersFragment(
    private val specialOfferId: Long
  ) : NavDirections {
    private val actionId: Int = R.id.action_main_to_specialOffersFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
          // A primitive Long needs no type check, and every value is passed through unchanged,
          // including 0 and negatives.
          result.putLong("specialOfferId", this.specialOfferId)
      return result
    }

    override fun getActionId(): Int = actionId

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionMainToSpecialOffersFragment) return false
      if (specialOfferId != other.specialOfferId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = specialOfferId.hashCode()
      return result
    }

    override fun toString(): String = "ActionMainToSpecialOffersFragment(specialOfferId=$specialOfferId)"
  }

  companion object {
    /**
     * Null is accepted, and it still produces a "giftCard" entry holding null.
     */
    fun actionMainScreenToMyCard(giftCard: GiftCard?): NavDirections =
        ActionMainScreenToMyCard(giftCard)

    fun actionMainToSeparateNewsFragment(new: NewsItem): NavDirections =
        ActionMainToSeparateNewsFragment(new)

    fun actionMainToSpecialOffersFragment(specialOfferId: Long): NavDirections =
        ActionMainToSpecialOffersFragment(specialOfferId)

    /**
     * These actions send an empty argument bundle, and ActionOnlyNavDirections compares them by
     * action id alone.
     */
    fun actionMainToStarsShowcaseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_starsShowcaseFragment)

    fun actionMainToGiftCardCreatingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_to_giftCardCreatingFragment)

    fun actionToChooseGiftCard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_choose_gift_card)
  }
}
