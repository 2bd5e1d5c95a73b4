/*
 * Wraps Retrofit's stock RxJava2 adapter factory and adds error handling around the adapters it
 * produces. get() asks the stock factory for an adapter and wraps it in RxCallAdapterWrapper.
 * adapt() attaches onErrorResumeNext to a Single or Observable. asRetrofitException then tries to
 * parse the HTTP error body with Retrofit's own converter before wrapping the throwable.
 */
package com.ixroro.network

import com.ixroro.data.ErrorResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The RxJava2 call adapters, with every error of a Single or Observable turned into a
 * [RetrofitException].
 */
class Rx2ErrorHandlingCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val original = RxJava2CallAdapterFactory.create()

    companion object {
        fun create(): CallAdapter.Factory = Rx2ErrorHandlingCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the stock factory means the return type is not one it handles; returning
        // null lets Retrofit try the next adapter factory.
        @Suppress("UNCHECKED_CAST")
        val wrapped = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return RxCallAdapterWrapper(wrapped, retrofit)
    }

    private class RxCallAdapterWrapper(
        private val wrapped: CallAdapter<Any, Any>,
        private val retrofit: Retrofit
    ) : CallAdapter<Any, Any> {
        override fun responseType(): Type = wrapped.responseType()

        /**
         * Other types the stock adapter returns, such as Completable, Maybe or Flowable, fall to
         * else and keep their original errors.
         */
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any>): Any =
            when (val adapted = wrapped.adapt(call)) {
                is Single<*> -> (adapted as Single<Any>).onErrorResumeNext(
                    Function<Throwable, SingleSource<Any>> { Single.error(asRetrofitException(it)) })
                is Observable<*> -> (adapted as Observable<Any>).onErrorResumeNext(
                    Function<Throwable, ObservableSource<Any>> { Observable.error(asRetrofitException(it)) })
                else -> adapted
            }

        private fun asRetrofitException(throwable: Throwable): RetrofitException {
            // Only an HttpException carries a body; other throwables, such as network
            // IOExceptions, give a null errorResponse.
            val errorResponse = try {
                (throwable as? HttpException)?.response()?.errorBody()?.let {
                    retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf()).convert(it)
                }
            } catch (e: Exception) {
                // A body that cannot be read as ErrorResponse yields null instead of replacing the
                // original error, which still arrives wrapped.
                null
            }
            return RetrofitException(throwable, errorResponse)
        }
    }
}
