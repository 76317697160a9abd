/*
 * Holds six required strings and gives value equality, hashing and a readable toString over them,
 * always in the order fn, fd, fp, n, s, t.
 */
package stars2

class EarnStarsRequest constructor(
        val fn: String,
        val fd: String,
        val fp: String,
        val n: String,
        val s: String,
        val t: String
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EarnStarsRequest) return false

		if (fn != other.fn) return false
		if (fd != other.fd) return false
		if (fp != other.fp) return false
		if (n != other.n) return false
		if (s != other.s) return false
		if (t != other.t) return false

		return true
	}

	override fun hashCode(): Int {
		// Every field is non-null, so each step uses the string's own hash; swapping two field
		// values changes the result.
		var result = fn!!.hashCode()
		result = 31 * result + fd!!.hashCode()
		result = 31 * result + fp!!.hashCode()
		result = 31 * result + n!!.hashCode()
		result = 31 * result + s!!.hashCode()
		result = 31 * result + t!!.hashCode()
		return result
	}


	override fun toString(): String {
		return "EarnStarsRequest(fn=$fn, fd=$fd, fp=$fp, n=$n, s=$s, t=$t)"
	}

    companion object
}
