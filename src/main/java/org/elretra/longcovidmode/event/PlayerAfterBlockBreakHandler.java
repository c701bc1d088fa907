/*
 * Runs after each completed break. With a 5 percent chance, it gives the player DISTRACTED at
 * amplifier 0 for a random 15 to 60, converted by getTimeInTicks. Every break also passes 0.25 to
 * method_7583 on the player's method_7344 object.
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
import org.elretra.longcovidmode.flib.MathFunctions;

public class PlayerAfterBlockBreakHandler implements PlayerBlockBreakEvents.After {
    @Override
    public void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity) {
        // The probability roll comes first, so method_6059 is only queried on the 5 percent path.
        if (GameplayFunctions.isWithinProbability(5) && !player.method_6059(ModdedEffects.DISTRACTED)) {
            player.method_6092(new class_1293(ModdedEffects.DISTRACTED, GameplayFunctions.getTimeInTicks(MathFunctions.getRandomIntInRange(15, 60)), 0, false, false));
        }
        // Runs whether or not the roll succeeded.
        player.method_7344().method_7583(0.25f);
    }
}
