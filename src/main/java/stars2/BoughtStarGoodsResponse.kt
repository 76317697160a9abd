/*
 * Models one page of purchased goods as mapped from JSON by @SerializedName: the outer record
 * holds page numbers, totals, a status code and message, and a list of items, and each item is a
 * nested record whose properties follow the server's snake_case keys. The outer equals and
 * hashCode reach the items through the list's own equals and hashCode, which call the item
 * versions element by element, so two pages match only when every item matches in order. Every
 * property is a mutable var, so an instance's hash changes whenever any field is reassigned.
 */
package stars2

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are nullable and have no defaults, so a caller must pass each one, null
 * included.
 */
class BoughtStarGoodsResponse constructor(
        @SerializedName("page") var page: Int?,
        @SerializedName("size") var size: Int?,
        @SerializedName("totalPages") var totalPages: Int?,
        @SerializedName("totalElements") var totalElements: Int?,
        @SerializedName("content") var content: List<BoughtStarGoodResponse>?,
        @SerializedName("statusCode") var statusCode: Int?,
        @SerializedName("message") var message: String?
) {

	/**
	 * Compares the properties one at a time and returns false at the first mismatch; nullable Ints
	 * compare by value, so two separately boxed 200 status codes still match.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BoughtStarGoodsResponse) return false

		if (page != other.page) return false
		if (size != other.size) return false
		if (totalPages != other.totalPages) return false
		if (totalElements != other.totalElements) return false
		// List equality checks size and then each element in order, so the same items in a
		// different order make the pages unequal; a null list matches only another null list.
		if (content != other.content) return false
		if (statusCode != other.statusCode) return false
		if (message != other.message) return false

		return true
	}

	/**
	 * Each step multiplies the running value by 31 and adds the next property's hash, with null
	 * hashing to 0; for page 1 and everything else null the steps give 1, 31, 961, 29791, 923521,
	 * 28629151 and 887503681. Larger values wrap around in Int arithmetic without error.
	 */
	override fun hashCode(): Int {
		var result = page.hashCode()
		result = 31 * result + size.hashCode()
		result = 31 * result + totalPages.hashCode()
		result = 31 * result + totalElements.hashCode()
		result = 31 * result + content.hashCode()
		result = 31 * result + statusCode.hashCode()
		result = 31 * result + message.hashCode()
		return result
	}


	/**
	 * Prints content through the list's toString, which in turn prints each item with its own
	 * toString.
	 */
	override fun toString(): String {
		return "BoughtStarGoodsResponse(page=$page, size=$size, totalPages=$totalPages, totalElements=$totalElements, content=$content, statusCode=$statusCode, message=$message)"
	}

   /**
    * One purchased item; only promocode is declared non-null, and the list-typed platform and
    * category compare by contents.
    */
   class BoughtStarGoodResponse constructor(

            @SerializedName("_id") var _id: String?,
            @SerializedName("platform") var platform: List<String>?,
            @SerializedName("section") var section: String?,
            @SerializedName("name") var name: String?,
            @SerializedName("jpg_url") var jpgUrl: String?,
            @SerializedName("status") var status: String?,
            @SerializedName("category") var category: List<String>?,
            @SerializedName("subcategory") var subcategory: String?,
            @SerializedName("partner") var partner: String?,
            @SerializedName("partner_url") var partnerUrl: String?,
            @SerializedName("activation_code") var activationCode: String?,
            @SerializedName("nominal") var nominal: Int?,
            @SerializedName("subscription") var subscription: String?,
            @SerializedName("description") var description: String?,
            @SerializedName("how_to") var howTo: String?,
            @SerializedName("bonus") var bonus: String?,
            @SerializedName("bonus_description") var bonusDescription: String?,
            @SerializedName("to_date") var toDate: String?,
            @SerializedName("activation_date") var activationDate: String?,
            @SerializedName("duration") var duration: String?,
            @SerializedName("graph_code") var graphCode: String?,
            @SerializedName("currency") var currency: String?,
            @SerializedName("limitation") var limitation: String?,
            @SerializedName("bill_date") var billDate: String?,
            @SerializedName("bill_sum") var billSum: Int?,
            @SerializedName("spent_bonus") var spentBonus: Int?,
            @SerializedName("earned_bonus") var earnedBonus: Int?,
            @SerializedName("promocode") var promocode: String,
            @SerializedName("activated") var activated: Boolean?,
            @SerializedName("userToken") var userToken: String?
    ) {

		// Checks all thirty properties in declaration order and stops at the first difference, so
		// two items with the same _id but any other differing field are unequal.
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is BoughtStarGoodResponse) return false

			if (_id != other._id) return false
			if (platform != other.platform) return false
			if (section != other.section) return false
			if (name != other.name) return false
			if (jpgUrl != other.jpgUrl) return false
			if (status != other.status) return false
			if (category != other.category) return false
			if (subcategory != other.subcategory) return false
			if (partner != other.partner) return false
			if (partnerUrl != other.partnerUrl) return false
			if (activationCode != other.activationCode) return false
			if (nominal != other.nominal) return false
			if (subscription != other.subscription) return false
			if (description != other.description) return false
			if (howTo != other.howTo) return false
			if (bonus != other.bonus) return false
			if (bonusDescription != other.bonusDescription) return false
			if (toDate != other.toDate) return false
			if (activationDate != other.activationDate) return false
			if (duration != other.duration) return false
			if (graphCode != other.graphCode) return false
			if (currency != other.currency) return false
			if (limitation != other.limitation) return false
			if (billDate != other.billDate) return false
			if (billSum != other.billSum) return false
			if (spentBonus != other.spentBonus) return false
			if (earnedBonus != other.earnedBonus) return false
			if (promocode != other.promocode) return false
			// activated is a nullable Boolean, so null, true and false are three distinct states
			// here.
			if (activated != other.activated) return false
			if (userToken != other.userToken) return false

			return true
		}

		// Folds all thirty property hashes in the same order equals uses, multiplying by 31 before
		// each add, so reordering these lines changes every hash while equal items still hash
		// alike.
		override fun hashCode(): Int {
			// A null _id contributes 0 through the nullable hashCode extension rather than
			// throwing.
			var result = _id.hashCode()
			result = 31 * result + platform.hashCode()
			result = 31 * result + section.hashCode()
			result = 31 * result + name.hashCode()
			result = 31 * result + jpgUrl.hashCode()
			result = 31 * result + status.hashCode()
			result = 31 * result + category.hashCode()
			result = 31 * result + subcategory.hashCode()
			result = 31 * result + partner.hashCode()
			result = 31 * result + partnerUrl.hashCode()
			result = 31 * result + activationCode.hashCode()
			result = 31 * result + nominal.hashCode()
			result = 31 * result + subscription.hashCode()
			result = 31 * result + description.hashCode()
			result = 31 * result + howTo.hashCode()
			result = 31 * result + bonus.hashCode()
			result = 31 * result + bonusDescription.hashCode()
			result = 31 * result + toDate.hashCode()
			result = 31 * result + activationDate.hashCode()
			result = 31 * result + duration.hashCode()
			result = 31 * result + graphCode.hashCode()
			result = 31 * result + currency.hashCode()
			result = 31 * result + limitation.hashCode()
			result = 31 * result + billDate.hashCode()
			result = 31 * result + billSum.hashCode()
			result = 31 * result + spentBonus.hashCode()
			result = 31 * result + earnedBonus.hashCode()
			result = 31 * result + promocode.hashCode()
			result = 31 * result + activated.hashCode()
			result = 31 * result + userToken.hashCode()
			return result
		}


		// Prints each property by its Kotlin name, not its JSON key, so jpgUrl appears here where
		// the JSON says jpg_url.
		override fun toString(): String {
			return "BoughtStarGoodResponse(_id=$_id, platform=$platform, section=$section, name=$name, jpgUrl=$jpgUrl, status=$status, category=$category, subcategory=$subcategory, partner=$partner, partnerUrl=$partnerUrl, activationCode=$activationCode, nominal=$nominal, subscription=$subscription, description=$description, howTo=$howTo, bonus=$bonus, bonusDescription=$bonusDescription, toDate=$toDate, activationDate=$activationDate, duration=$duration, graphCode=$graphCode, currency=$currency, limitation=$limitation, billDate=$billDate, billSum=$billSum, spentBonus=$spentBonus, earnedBonus=$earnedBonus, promocode=$promocode, activated=$activated, userToken=$userToken)"
		}
	}

}
