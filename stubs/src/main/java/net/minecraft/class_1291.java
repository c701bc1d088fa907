// Stand-in for Minecraft 1.20.4's StatusEffect: the hooks that a ticking effect instance calls.
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) {
    }

    /** canApplyUpdateEffect */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    /** applyUpdateEffect */
    public void method_5572(class_1309 entity, int amplifier) {
    }

    /** onRemoved */
    public void method_5562(class_5131 attributes) {
    }

    /** onApplied */
    public void method_5555(class_5131 attributes, int amplifier) {
    }
}
