/*
 * Logs any error passed to it through LogUtil; a value that is not a Throwable fails the cast.
 */
package com.oblatix.sdk.rx;

import io.reactivex.functions.Consumer;

import com.oblatix.sdk.util.LogUtil;

public final class ErrorConsumer implements Consumer {

    @Override
    public final void accept(final Object throwable) throws Exception {

        LogUtil.error((Throwable) throwable);
    }
}
