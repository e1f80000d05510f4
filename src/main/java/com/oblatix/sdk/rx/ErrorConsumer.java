package com.oblatix.sdk.rx;

import a.b.d.d;

import com.oblatix.sdk.util.LogUtil;

public final class ErrorConsumer implements d {

    @Override
    public final void a(final Object obj) throws Exception {

        // The cast assumes only Throwables arrive, as in the error slot RxHelper passes this to.
        LogUtil.error((Throwable) obj);
    }
}
