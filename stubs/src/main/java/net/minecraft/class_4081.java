// Stand-in for Minecraft 1.20.4's StatusEffectCategory.
package net.minecraft;

public enum class_4081 {
    /** BENEFICIAL */
    field_18271,
    /** HARMFUL */
    field_18272
}
