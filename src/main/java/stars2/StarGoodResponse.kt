/*
 * Describes one good read from JSON through Gson, together with its nested certificate list. Every
 * field is nullable and defaults to null, so keys missing from the payload stay null. Because all
 * constructor parameters have defaults, Kotlin emits a no-arg constructor that Gson can call.
 * StarGoodsResponse holds these objects in its content list.
 */
package stars2

import com.google.gson.annotations.SerializedName

/**
 * The statusCode and message fields share this shape with the good's own fields, so a body
 * carrying only a status parses here with every other field left null.
 */
data class StarGoodResponse(
  @SerializedName("_id")
  val _id: String? = null,
  @SerializedName("id")
  val id: Long? = null,
  @SerializedName("insDate")
  val insDate: String? = null,
  @SerializedName("sort")
  val sort: Int? = null,
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("jpg_url")
  val jpgUrl: String? = null,
  @SerializedName("status")
  val status: String? = null,
  @SerializedName("category")
  val category: List<String>? = null,
  @SerializedName("subcategory")
  val subcategory: String? = null,
  @SerializedName("partner")
  val partner: String? = null,
  @SerializedName("partner_url")
  val partnerUrl: String? = null,
  @SerializedName("certificates")
  val certificates: List<CertificateResponse>? = null,
  @SerializedName("section")
  val section: String? = null,
  @SerializedName("purchase_interval")
  val purchaseInterval: String? = null,
  @SerializedName("limitIsExceeded")
  val limitIsExceeded: Boolean? = null,
  @SerializedName("nextDateAvailable")
  val nextDateAvailable: String? = null,
  @SerializedName("statusCode")
  val statusCode: Int? = null,
  @SerializedName("message")
  val message: String? = null,
) {

  /**
   * One certificate offered for the good. Only nominal and terminalCode are numeric and only
   * isAvailable is a flag, and each of them is null when its key is absent.
   */
  data class CertificateResponse(
    @SerializedName("_id")
    val _id: String? = null,
    @SerializedName("nominal")
    val nominal: Int? = null,
    @SerializedName("subscription")
    val subscription: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("description_mail")
    val descriptionMail: String? = null,
    @SerializedName("how_to")
    val howTo: String? = null,
    @SerializedName("how_to_mail")
    val howToMail: String? = null,
    @SerializedName("bonus")
    val bonus: String? = null,
    @SerializedName("bonus_description")
    val bonusDescription: String? = null,
    @SerializedName("to_date")
    val toDate: String? = null,
    @SerializedName("activation_date")
    val activationDate: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    @SerializedName("product_code")
    val productCode: String? = null,
    @SerializedName("terminal_code")
    val terminalCode: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,
  )


}
