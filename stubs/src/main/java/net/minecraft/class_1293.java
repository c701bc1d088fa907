// Stand-in for Minecraft 1.20.4's StatusEffectInstance: an effect with its remaining duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getEffectType */
    public class_1291 method_5579() {
        return type;
    }

    /** getDuration */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier */
    public int method_5578() {
        return amplifier;
    }
}
