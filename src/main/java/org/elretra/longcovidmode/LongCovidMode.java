/*
 * Sets the game up through Fabric's ModInitializer. It registers the mod's effects first, then one
 * handler each for client world ticks, sleep ending, block-break before and after, block and
 * entity attacks, and HUD rendering. After that point, only the handlers react to the game. They
 * read the effect fields that registration fills in. The HUD handler is a shared static, so code
 * outside this class can queue text on the same instance that gets drawn.
 */
package org.elretra.longcovidmode;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

import org.elretra.longcovidmode.effects.ModdedEffects;
import org.elretra.longcovidmode.event.AttackBlockHandler;
import org.elretra.longcovidmode.event.AttackEntityHandler;
import org.elretra.longcovidmode.event.HudRenderHandler;
import org.elretra.longcovidmode.event.PlayerAfterBlockBreakHandler;
import org.elretra.longcovidmode.event.PlayerBeforeBlockBreakHandler;
import org.elretra.longcovidmode.event.StartWorldTickHandler;
import org.elretra.longcovidmode.event.StopSleepingHandler;

public class LongCovidMode implements ModInitializer {

    /**
     * Namespace for every effect identifier that ModdedEffects builds, so "exhaustion" is
     * registered under lcm.
     */
    public static final String modID = "lcm";
    /**
     * The one instance that is both registered for HUD callbacks and called by DistractionEffect.
     * Text queued through it is therefore what onHudRender draws.
     */
    public static final HudRenderHandler hudRenderHandler = new HudRenderHandler();

    public void onInitialize() {
        // Comes before the handler registrations, so the ModdedEffects fields the handlers read
        // are already assigned before any event can reach them.
        ModdedEffects.registerEffects();
        ClientTickEvents.START_WORLD_TICK.register(new StartWorldTickHandler());
        EntitySleepEvents.STOP_SLEEPING.register(new StopSleepingHandler());
        PlayerBlockBreakEvents.BEFORE.register(new PlayerBeforeBlockBreakHandler());
        PlayerBlockBreakEvents.AFTER.register(new PlayerAfterBlockBreakHandler());
        AttackBlockCallback.EVENT.register(new AttackBlockHandler());
        AttackEntityCallback.EVENT.register(new AttackEntityHandler());
        HudRenderCallback.EVENT.register(hudRenderHandler);
    }
}
