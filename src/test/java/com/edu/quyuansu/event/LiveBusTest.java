/*
 * Checks that LiveBus gives a newly registered observer only the values posted after it
 * registered, and not the last value the key already held. Plain LiveData would hand a new active
 * observer its latest value. The main looper is run after each step, so every posted value has
 * settled before the next step.
 */
package com.edu.quyuansu.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveBusTest {

    @Test
    public void observerGetsOnlyWhatIsPostedAfterItRegistered() {
        // The owner's lifecycle is moved to RESUMED when it is built, so observe() treats the
        // observer as active at once and would deliver any held value straight away.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        LiveBus bus = LiveBus.getInstance();
        bus.postValue("liveBusTest", "before");
        // postValue hands the value to the main thread, so the looper is run here to make "before"
        // the key's current value before anyone observes it.
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> got = new ArrayList<>();
        bus.getLiveData("liveBusTest").observe(owner, got::add);
        // Running the looper after registering gives a replay of "before" the chance to arrive, so
        // the single-item list below proves it did not.
        shadowOf(Looper.getMainLooper()).idle();
        bus.postValue("liveBusTest", "after");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("after"), got);
    }
}
