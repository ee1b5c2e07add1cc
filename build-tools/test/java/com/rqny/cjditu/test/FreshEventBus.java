package com.rqny.cjditu.test;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Starts each test on a new default EventBus. Robolectric keeps static state from one test class to the next, so the
 * default bus outlives the screens that a test built and never destroyed: they stay subscribed and answer the next
 * test's events, and a delivery left queued when a test's main looper was reset keeps the bus's main-thread poster
 * waiting. Use it as {@code @Rule public final FreshEventBus bus = new FreshEventBus();}.
 */
public class FreshEventBus extends ExternalResource {
    @Override
    protected void before() throws ReflectiveOperationException {
        // This reads a private field of EventBus by name. If the library renames it, before()
        // throws and the test fails.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Only the reference is cleared. Subscribers of the old bus stay registered on it but can
        // no longer be reached through getDefault().
        bus.set(null, null); // the next EventBus.getDefault() builds a new bus
    }
}
