/*
 * Builds the four effect objects when the class loads and keeps them in final fields.
 * registerEffects then registers each one under the lcm namespace. The value returned from
 * registration goes into the matching non-final field, such as EXHAUSTION. The effects and
 * handlers read those non-final fields, so they hold nothing until LongCovidMode.onInitialize has
 * called registerEffects.
 */
package org.elretra.longcovidmode.effects;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

import org.elretra.longcovidmode.LongCovidMode;

/**
 * This is a class in charge of registering all new effects
 */
public class ModdedEffects {
    public static class_1291 EXHAUSTION;
    /**
     * Every effect here uses class_4081.field_18272 and color 0.
     */
    public static final class_1291 EXH = new ExhaustionEffect(class_4081.field_18272, 0);

    public static class_1291 FATIGUE;
    public static final class_1291 FAT = new FatigueEffect(class_4081.field_18272, 0);

    public static class_1291 DISTRACTED;
    public static final class_1291 DIS = new DistractionEffect(class_4081.field_18272, 0);

    public static class_1291 BREATHLESS;
    public static final class_1291 BRE = new BreathlessEffect(class_4081.field_18272, 0);

    public static class_1291 registerStatusEffect(String name, class_1291 statusEffect) {
        // Builds the identifier from modID and name, for example lcm:exhaustion. It returns
        // whatever method_10230 returns.
        return class_2378.method_10230(class_7923.field_41174, new class_2960(LongCovidMode.modID, name), statusEffect);
    }

    public static void registerEffects() {
        // Each name has to differ from the others, because all four share the one namespace.
        EXHAUSTION = registerStatusEffect("exhaustion", EXH);
        FATIGUE = registerStatusEffect("fatigue", FAT);
        DISTRACTED = registerStatusEffect("distracted", DIS);
        BREATHLESS = registerStatusEffect("breathless", BRE);
    }
}
