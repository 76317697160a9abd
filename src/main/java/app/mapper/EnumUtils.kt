/*
 * Finds the enum constant whose name equals the given name ignoring case; a null name or no match
 * gives null, and the first match in declaration order wins.
 */
package app.mapper

fun <T : Enum<*>> Array<T>.findEnumIgnoreCase(name: String?): T? {
    return find { it.name.equals(name, ignoreCase = true) }
}

@JvmName("findEnumIgnoreCaseIn")
fun <T : Enum<*>> findEnumIgnoreCase(values: Array<T>, name: String?): T? = values.findEnumIgnoreCase(name)
