/*
 * A suspending use case turns one request into either an error or a response.
 */
package com.ixroro.interactor

import arrow.core.Either

interface Interactor<in Q : Interactor.Request, out E, out R : Interactor.Response> {
    interface Request
    interface Response

    suspend fun execute(request: Q): Either<E, R>
}
