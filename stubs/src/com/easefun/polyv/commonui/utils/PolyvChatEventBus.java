/*
 * Stand-in for the Polyv live SDK (relay of chat events inside the UI module), served by no registry here.
 */
package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Hands chat events from the chat manager's listeners to the chat views. */
public final class PolyvChatEventBus {
    private static final PolyvChatEventBus INSTANCE = new PolyvChatEventBus();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static PolyvChatEventBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return subject.ofType(type);
    }
}
