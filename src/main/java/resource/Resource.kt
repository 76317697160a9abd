package resource

import com.zalderia.staff.domain.exception.CustomException

/**
 * The state of one load: [Status.LOADING] while it runs, [Status.COMPLETED] with its [data], or
 * [Status.COMPLETED_WITH_ERROR] with the [error] it failed with.
 */
class Resource<out T>(val status: Status, val data: T?, val error: CustomException?) {

    enum class Status { LOADING, COMPLETED, COMPLETED_WITH_ERROR }
}
