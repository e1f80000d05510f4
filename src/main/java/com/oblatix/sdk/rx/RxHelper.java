/*
 * Runs observables with subscription on the io scheduler and delivery on the Android main thread,
 * and returns the Disposable so callers can cancel.
 */
package com.oblatix.sdk.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RxHelper {

    /**
     * All three helpers apply the same subscribeOn and observeOn before subscribing. Errors go to
     * ErrorConsumer, which logs them.
     */
    public static <T> Disposable subscribe(final Observable<T> source, final Consumer<? super T> consumer) {

        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new ErrorConsumer());
    }

    public static <T> Disposable subscribeDefault(final Observable<T> source) {

        // No error consumer is passed here, so an error reaches RxJavaPlugins.onError instead of
        // ErrorConsumer.
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static Disposable subscribeEmpty(final Consumer<Object> consumer) {

        // A single fresh placeholder item makes the consumer run once on the main thread, after
        // the work is first moved to the io scheduler.
        final Object item = new Object();

        return Observable.just(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, new ErrorConsumer());
    }

}
