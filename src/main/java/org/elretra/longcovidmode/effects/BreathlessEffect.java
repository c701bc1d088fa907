/*
 * Gives a player two class_1294 entries, field_5909 and field_5913, each lasting as long as the
 * remaining duration of this mod's BREATHLESS effect. The superclass logic then runs for every
 * entity.
 */
package org.elretra.longcovidmode.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class BreathlessEffect extends class_1291 {
    protected BreathlessEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // The duration is read through ModdedEffects.BREATHLESS, which registerEffects assigns. It
        // is computed before the player check, so it runs for non-players too.
        final int duration = entity.method_6112(ModdedEffects.BREATHLESS).method_5584();
        if (entity instanceof class_1657 playerEntity) {
            // The values 128 and -4 are passed unchanged. The two entries differ only in these
            // values and in the fourth flag.
            playerEntity.method_6092(new class_1293(class_1294.field_5909, duration, 128, true, false));
            playerEntity.method_6092(new class_1293(class_1294.field_5913, duration, -4, false, false));
        }
        super.method_5572(entity, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
