package delivery3

/**
 * Every field is nullable and private, so values are fixed at construction.
 */
data class DeliveryUserRequest(
    @lq.c_2("phone") private val phone: String?,
    @lq.c_2("email") private val email: String?,
    @lq.c_2("name") private val name: String?
)
