/*
 * Stand-in for the Polyv live SDK (relay of chat events inside the UI module), served by no registry here.
 */
package com.easefun.polyv.commonui.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Hands chat events from the chat manager's listeners to the chat views: a() the bus, a(o) posts. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> a(Class<T> type) {
        return subject.ofType(type);
    }
}
