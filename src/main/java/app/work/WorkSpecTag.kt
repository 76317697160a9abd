/*
 * Holds a tag with a work spec id; a plain class, so instances compare by reference.
 */
package app.work

class WorkSpecTag(
    val tag: String,
    val workSpecId: String
)
