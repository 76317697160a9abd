package hotel

import lq.c_2

class CountriesResponse(
	@field:c_2("countries")
	val countries: List<Country>? = null
) {

	/**
	 * Both fields may be null, so anything showing countries needs a fallback label.
	 */
	class Country(
		@field:c_2("code_alpha_3")
		val codeAlpha3: String? = null,
		@field:c_2("name")
		val name: String? = null
	)
}
