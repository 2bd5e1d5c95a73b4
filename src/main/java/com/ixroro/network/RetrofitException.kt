package com.ixroro.network

import com.ixroro.data.ErrorResponse

/**
 * A failed call of the Rx API; [errorResponse] is the server's error body when it could be read.
 */
class RetrofitException(cause: Throwable, val errorResponse: ErrorResponse?) : RuntimeException(cause.message, cause)
