/*
 * Turns this effect's amplifier into a set of class_1294 entries on a player. Each entry lasts for
 * the remaining duration of EXHAUSTION. Amplifiers 0, 1 and 2 each give a different set, and any
 * other amplifier adds nothing. The superclass logic runs in every case.
 */
package org.elretra.longcovidmode.effects;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class ExhaustionEffect extends class_1291 {
    private static final boolean isIconVisible = false;

    protected ExhaustionEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // The duration is looked up through ModdedEffects.EXHAUSTION, so registerEffects must have
        // run first.
        final int duration = entity.method_6112(ModdedEffects.EXHAUSTION).method_5584();
        if (entity instanceof class_1657 playerEntity) {
            // Amplifier 0 gives two entries: field_5909 at 1 and field_5903 at 30.
            if (amplifier == 0) {
                playerEntity.method_6092(new class_1293(class_1294.field_5909, duration, 1, false, false));
                playerEntity.method_6092(new class_1293(class_1294.field_5903, duration, 30, true, false));
            } else if (amplifier == 1) {
                playerEntity.method_6092(new class_1293(class_1294.field_5909, duration, 2, false, false));
                playerEntity.method_6092(new class_1293(class_1294.field_5903, duration, 60, false, false));

                playerEntity.method_6092(new class_1293(class_1294.field_5899, duration, 0, true, false));
                // Uses entity instead of playerEntity. After the instanceof check these are the
                // same object.
                entity.method_6092(new class_1293(class_1294.field_5916, duration, 0, true, false));
            } else if (amplifier == 2) {
                playerEntity.method_6092(new class_1293(class_1294.field_5909, duration, 4, false, false));
                playerEntity.method_6092(new class_1293(class_1294.field_5920, duration, 0, true, false));
                playerEntity.method_6092(new class_1293(class_1294.field_38092, duration, 0, true, false));
            }
        }
        super.method_5572(entity, amplifier);
    }
}
