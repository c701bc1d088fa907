// Stand-in for Minecraft 1.20.4's DamageSource: only passed along by the mod.
package net.minecraft;

public class class_1282 {
}
