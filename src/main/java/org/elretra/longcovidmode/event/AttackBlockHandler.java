/*
 * Each block attack by a player adds 0.005 through method_7583 on the player's method_7344 object.
 * This happens only when both method_7325 and method_7337 return false. The handler returns
 * class_1269.field_5811 whichever branch runs.
 */
package org.elretra.longcovidmode.event;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class AttackBlockHandler implements AttackBlockCallback {
    public class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction) {
        if (!player.method_7325() && !player.method_7337()) {
            player.method_7344().method_7583(0.005f);
        }
        return class_1269.field_5811;
    }
}
