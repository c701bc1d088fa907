package org.elretra.longcovidmode.event;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.elretra.longcovidmode.flib.GameplayFunctions;
import org.elretra.longcovidmode.flib.MathFunctions;

public class StopSleepingHandler implements EntitySleepEvents.StopSleeping {
    @Override
    public void onStopSleeping(class_1309 entity, class_2338 sleepingPos) {
        if (entity instanceof class_1657 playerEntity) {
            // Runs only when the value is exactly 100.
            if (playerEntity.method_7297() == 100) {
                class_1702 hungerManager = playerEntity.method_7344();
                final int currentHunger = hungerManager.method_7586();
                // Sets the food level to a random 1 to min(current, 10); with 6 the range is 1 to 6.
                hungerManager.method_7580(MathFunctions.getRandomIntInRange(1, currentHunger > 10 ? 10 : currentHunger));

                if (GameplayFunctions.isWithinProbability(25)) {
                    // This guard keeps the new value, 3 to 8, from ever exceeding the old one.
                    if (playerEntity.method_6032() >= 8) {
                        playerEntity.method_6033(MathFunctions.getRandomIntInRange(3, 8));
                    }

                    // Only the server side sets the time, on its own world and thread. Sets an
                    // absolute value, unlike DistractionEffect, which adds to the current one.
                    if (playerEntity.method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_29199(MathFunctions.getRandomLongInRange(14000, 23900));
                    }
                    hungerManager.method_7581(0);
                    // Amplifier 50 for a random 5 to 20 passed through getTimeInTicks.
                    playerEntity.method_6092(new class_1293(class_1294.field_5903, GameplayFunctions.getTimeInTicks(MathFunctions.getRandomIntInRange(5, 20)), 50, false, false));
                }
            }
        }
    }
}
