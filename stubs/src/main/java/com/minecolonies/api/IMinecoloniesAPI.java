// Stand-in for the mod MineColonies: its API, here only its event bus.
package com.minecolonies.api;

import com.minecolonies.api.eventbus.EventBus;

public interface IMinecoloniesAPI {
    EventBus BUS = new EventBus();

    static IMinecoloniesAPI getInstance() { return () -> BUS; }

    EventBus getEventBus();
}
