/*
 * At the start of every client world tick, it reads the player from
 * class_310.method_1551().field_1724. If method_6059 reports no FATIGUE, it applies FATIGUE at
 * amplifier 0 for getTimeInTicks(60).
 */
package org.elretra.longcovidmode.event;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.elretra.longcovidmode.effects.ModdedEffects;
import org.elretra.longcovidmode.flib.GameplayFunctions;

public class StartWorldTickHandler implements ClientTickEvents.StartWorldTick {
    @Override
    public void onStartTick(class_638 world) {
        final class_1657 player = class_310.method_1551().field_1724;
        // Since the check runs every tick, FATIGUE is reapplied on the first tick after it is
        // absent.
        if (!player.method_6059(ModdedEffects.FATIGUE)) {
            player.method_6092(new class_1293(ModdedEffects.FATIGUE, GameplayFunctions.getTimeInTicks(60), 0, false, false));
        }
    }
}
