// Stand-in for Minecraft 1.20.4's TextRenderer.
package net.minecraft;

public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;
}
