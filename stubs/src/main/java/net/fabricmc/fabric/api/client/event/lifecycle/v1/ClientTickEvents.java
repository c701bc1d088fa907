// Stand-in for Fabric API's ClientTickEvents: the start of each client world tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_638;

public final class ClientTickEvents {
    public static final Event<StartWorldTick> START_WORLD_TICK = new Event<>(listeners -> world -> {
        for (StartWorldTick listener : listeners) {
            listener.onStartTick(world);
        }
    });

    public interface StartWorldTick {
        void onStartTick(class_638 world);
    }
}
