package com.oblatix.sdk.rx;

import a.b.c_2;
import a.b.d.d;
import a.b.e.e.a.c;

public final class RxHelper {

    /**
     * All three helpers apply the same b and a calls before subscribing. Errors go to
     * ErrorConsumer, which logs them.
     */
    public static <T> a.b.b.b_2 subscribe(final c_2<T> source, final d<T> consumer) {

        return source.b(a.b.g.a_2.b()).a(a.b.a.b.a_2.a()).a(consumer, new ErrorConsumer());
    }

    public static <T> a.b.b.b_2 subscribeDefault(final c_2<T> source) {

        return source.b(a.b.g.a_2.b()).a(a.b.a.b.a_2.a()).a(a.b.e.b.a_2.a(), a.b.e.b.a_2.f, a.b.e.b.a_2.c, a.b.e.b.a_2.a());
    }

    public static a.b.b.b_2 subscribeEmpty(final d<Object> consumer) {

        // A fresh Object is the single item, so the consumer always receives a non-null value.
        final Object item = new Object();

        a.b.e.b.b_2.a(item, "The item is null");

        return a.b.f.a_2.a((c_2) new c(item)).b(a.b.g.a_2.b()).a(a.b.a.b.a_2.a()).a(consumer, new ErrorConsumer());
    }

}
