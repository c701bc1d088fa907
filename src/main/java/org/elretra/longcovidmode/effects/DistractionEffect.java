/*
 * Couples a per-entity callback with an attribute callback. method_5572 stores the player it is
 * given in an instance field. When method_5562 later receives that same player's method_6127
 * object, it moves the server world's time forward, drops random stacks from two inventory lists
 * and queues a HUD message. The stored player lives on the single instance that ModdedEffects
 * holds, so it is the last player seen. method_5572 must have run before method_5562 can do
 * anything.
 */
package org.elretra.longcovidmode.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

import org.elretra.longcovidmode.LongCovidMode;
import org.elretra.longcovidmode.flib.GameplayFunctions;
import org.elretra.longcovidmode.flib.MathFunctions;

public class DistractionEffect extends class_1291 {
    protected DistractionEffect(class_4081 category, int color) {
        super(category, color);
    }

    /**
     * Starts as null and is only ever replaced, never cleared, in this class.
     */
    private class_1657 player = null;

    @Override
    public void method_5562(class_5131 attributes) {
        System.out.print(player != null && player.method_6127() == attributes);
        // The comparison is by reference, so method_5562 calls for any other entity's attributes
        // skip straight to super.
        if (player != null && player.method_6127() == attributes) {
            final class_3218 serverWorld = class_310.method_1551().method_1576().method_30002();
            final long currentTimeOfDay = serverWorld.method_8532();
            // Adds to the current value rather than setting it. A random 120 to 300 is picked and
            // converted by getTimeInTicks.
            serverWorld.method_29199(currentTimeOfDay + GameplayFunctions.getTimeInTicks(MathFunctions.getRandomIntInRange(120, 300)));

            class_1661 playerInventory = this.player.method_31548();
            // Drops random stacks from each list.
            GameplayFunctions.dropRandomItemsInList(playerInventory.field_7548, this.player);
            GameplayFunctions.dropRandomItemsInList(playerInventory.field_7547, this.player);

            // isWithinProbability(50) picks one of the two messages. The 3 becomes 180 inside
            // renderText.
            LongCovidMode.hudRenderHandler.renderText(GameplayFunctions.isWithinProbability(50) ? "You lost track of time" : "Aren't you forgetting something?", 3);
        }
        super.method_5562(attributes);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657 playerEntity) {
            // Only records the player. Unlike the other effects in this package, this override
            // does not call super.
            player = playerEntity;
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
