// Stand-in for Minecraft 1.20.4's Direction: only passed along by the mod.
package net.minecraft;

public class class_2350 {
}
