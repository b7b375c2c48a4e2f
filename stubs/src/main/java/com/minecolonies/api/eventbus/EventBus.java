// Stand-in for the mod MineColonies: its own event bus.
package com.minecolonies.api.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
    private record Handler<T>(Class<T> type, Consumer<T> handler) {}

    private final List<Handler<?>> handlers = new ArrayList<>();

    public <T> void subscribe(Class<T> type, Consumer<T> handler) { handlers.add(new Handler<>(type, handler)); }

    /** Hands the event to every handler of its type, in the order they subscribed. */
    public void post(Object event) {
        for (Handler<?> h : handlers) call(h, event);
    }

    private static <T> void call(Handler<T> h, Object event) {
        if (h.type().isInstance(event)) h.handler().accept(h.type().cast(event));
    }
}
