/*
 * Cancels 3 percent of break attempts, since a false return from Fabric's BEFORE callback stops
 * the break. On a cancelled attempt, the player also gets DISTRACTED for a duration of 5 and 0.3
 * through method_7583.
 */
package org.elretra.longcovidmode.event;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;
import org.elretra.longcovidmode.effects.ModdedEffects;
import org.elretra.longcovidmode.flib.GameplayFunctions;

public class PlayerBeforeBlockBreakHandler implements PlayerBlockBreakEvents.Before {
    @Override
    public boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity) {
        if (GameplayFunctions.isWithinProbability(3)) {
            // The 5 is passed as is, not through getTimeInTicks as the other DISTRACTED durations
            // are. There is no method_6059 check first.
            player.method_6092(new class_1293(ModdedEffects.DISTRACTED, 5, 0, false, false));
            player.method_7344().method_7583(0.3f);
            return false;
        }
        return true;
    }
}
