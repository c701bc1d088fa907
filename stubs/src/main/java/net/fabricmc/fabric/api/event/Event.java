// Stand-in for Fabric API's Event: listeners in the order registered, called through one combined invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** The combiner gets the live list of listeners, so the invoker reaches those registered later too. */
    public Event(Function<List<T>, T> combiner) {
        invoker = combiner.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
