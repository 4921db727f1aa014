package com.quanotix.redstorev2.api.data

/**
 * A value on its way from the network: loading, then success with data or error with a message.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val throwable: Throwable? = null
) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?, throwable: Throwable?): Resource<T> =
            Resource(Status.ERROR, data, msg, throwable)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
