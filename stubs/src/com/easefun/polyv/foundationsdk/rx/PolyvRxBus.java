/*
 * Stand-in for the Polyv live SDK (event bus), served by no registry here.
 */
package com.easefun.polyv.foundationsdk.rx;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The SDK's event bus. */
public final class PolyvRxBus {
    private static final PolyvRxBus INSTANCE = new PolyvRxBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static PolyvRxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
