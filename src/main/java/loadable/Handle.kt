package loadable

import com.zalderia.staff.domain.exception.CustomException
import resource.Resource

/**
 * Calls the callback for the resource's status: [onLoading] while it loads, [onSuccess] with its data
 * once it has completed, [onError] with its error when it has failed; then, for a completed or
 * failed resource, [doFinally]. A null resource or callback does nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resource<T>?.handle(
    onLoading: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((CustomException) -> Unit)? = null,
    doFinally: (() -> Unit)? = null,
) {
    val resource = this ?: return
    when (resource.status) {
        Resource.Status.LOADING -> onLoading?.invoke()
        Resource.Status.COMPLETED -> onSuccess?.invoke(resource.data as T)
        // A failure posted without its cause is reported as an unknown error.
        Resource.Status.COMPLETED_WITH_ERROR -> onError?.invoke(resource.error ?: CustomException(Throwable()))
    }
    if (resource.status != Resource.Status.LOADING) doFinally?.invoke()
}

/**
 * The same as [Resource.handle], with the resource passed first.
 */
@JvmName("handleResource")
fun <T> handle(
    resource: Resource<T>?,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((CustomException) -> Unit)? = null,
    doFinally: (() -> Unit)? = null,
) = resource.handle(onLoading, onSuccess, onError, doFinally)
