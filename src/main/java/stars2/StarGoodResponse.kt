package stars2

import lq.c_2

/**
 * Every field is nullable and defaults to null, so a no-argument instance holds nothing and each
 * read needs a null check. Item fields and statusCode/message share this one shape. Dates stay raw
 * strings.
 */
data class StarGoodResponse(
  @c_2("_id")
  val _id: String? = null,
  @c_2("id")
  val id: Long? = null,
  @c_2("insDate")
  val insDate: String? = null,
  @c_2("sort")
  val sort: Int? = null,
  @c_2("name")
  val name: String? = null,
  @c_2("jpg_url")
  val jpgUrl: String? = null,
  @c_2("status")
  val status: String? = null,
  @c_2("category")
  val category: List<String>? = null,
  @c_2("subcategory")
  val subcategory: String? = null,
  @c_2("partner")
  val partner: String? = null,
  @c_2("partner_url")
  val partnerUrl: String? = null,
  @c_2("certificates")
  val certificates: List<CertificateResponse>? = null,
  @c_2("section")
  val section: String? = null,
  @c_2("purchase_interval")
  val purchaseInterval: String? = null,
  @c_2("limitIsExceeded")
  val limitIsExceeded: Boolean? = null,
  @c_2("nextDateAvailable")
  val nextDateAvailable: String? = null,
  @c_2("statusCode")
  val statusCode: Int? = null,
  @c_2("message")
  val message: String? = null,
) {

  /**
   * Same rule as the outer class: every field is nullable and defaults to null. Only nominal and
   * terminalCode are Int, and dates are kept unparsed.
   */
  data class CertificateResponse(
    @c_2("_id")
    val _id: String? = null,
    @c_2("nominal")
    val nominal: Int? = null,
    @c_2("subscription")
    val subscription: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("description_mail")
    val descriptionMail: String? = null,
    @c_2("how_to")
    val howTo: String? = null,
    @c_2("how_to_mail")
    val howToMail: String? = null,
    @c_2("bonus")
    val bonus: String? = null,
    @c_2("bonus_description")
    val bonusDescription: String? = null,
    @c_2("to_date")
    val toDate: String? = null,
    @c_2("activation_date")
    val activationDate: String? = null,
    @c_2("duration")
    val duration: String? = null,
    @c_2("product_code")
    val productCode: String? = null,
    @c_2("terminal_code")
    val terminalCode: Int? = null,
    @c_2("currency")
    val currency: String? = null,
    @c_2("isAvailable")
    val isAvailable: Boolean? = null,
  )


}
