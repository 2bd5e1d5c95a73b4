/*
 * Registers Rx disposables in a composite, and disposes a composite only when it is still open and
 * holds something.
 */
package com.ixroro.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

fun CompositeDisposable.disposeIfNeeded() {
    if (!isDisposed && size() > 0) {
        dispose()
    }
}
