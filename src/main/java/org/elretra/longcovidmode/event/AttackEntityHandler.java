/*
 * When world.method_8608() is false, each entity attack passes 0.2 to method_7583 on the player's
 * method_7344 object. That is 40 times the 0.005 used for block attacks. The handler returns
 * class_1269.field_5811 in both cases, and hitResult may be null but is never read.
 */
package org.elretra.longcovidmode.event;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class AttackEntityHandler implements AttackEntityCallback {
    @Override
    public class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 hitResult) {
        if (!world.method_8608()) {
            player.method_7344().method_7583(0.2f);
        }
        return class_1269.field_5811;
    }
}
