/*
 * One decoding policy constant, with no behaviour of its own.
 */
package decode

enum class DecodePolicy { RESPECT_PERFORMANCE }
