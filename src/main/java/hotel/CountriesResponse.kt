/*
 * Gson model of a country list, each entry pairing its code_alpha_3 value with a name; every field
 * may be null.
 */
package hotel

import com.google.gson.annotations.SerializedName

class CountriesResponse(
	@field:SerializedName("countries")
	val countries: List<Country>? = null
) {

	class Country(
		@field:SerializedName("code_alpha_3")
		val codeAlpha3: String? = null,
		@field:SerializedName("name")
		val name: String? = null
	)
}
