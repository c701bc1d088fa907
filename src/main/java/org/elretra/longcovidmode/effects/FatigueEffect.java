/*
 * While FATIGUE is on a player, each method_5572 call applies field_5901 and field_5911 at level 0
 * for the remaining FATIGUE duration. StartWorldTickHandler keeps FATIGUE on the client player, so
 * these two entries keep being reapplied.
 */
package org.elretra.longcovidmode.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class FatigueEffect extends class_1291 {
    private static final boolean isIconVisible = false;

    protected FatigueEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // The lookup goes through ModdedEffects.FATIGUE, which stays null until registerEffects
        // runs.
        final int duration = entity.method_6112(ModdedEffects.FATIGUE).method_5584();
        if (entity instanceof class_1657 playerEntity) {
            playerEntity.method_6092(new class_1293(class_1294.field_5901, duration, 0, false, false));
            playerEntity.method_6092(new class_1293(class_1294.field_5911, duration, 0, false, false));
        }
        super.method_5572(entity, amplifier);
    }

    @Override
    public void method_5555(class_5131 attributes, int amplifier) {
        super.method_5555(attributes, amplifier);
    }
}
