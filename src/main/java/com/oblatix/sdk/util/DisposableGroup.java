/*
 * Holds RxJava disposables and releases them together; disposeAll disposes each in list order,
 * then empties the list.
 */
package com.oblatix.sdk.util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class DisposableGroup {
    private ArrayList<Disposable> disposables = new ArrayList<Disposable>();

    public final void disposeAll() {
        for (Disposable d : disposables)
            d.dispose();
        disposables.clear();
    }
}
