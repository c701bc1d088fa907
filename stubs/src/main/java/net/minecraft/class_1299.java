// Stand-in for Minecraft 1.20.4's EntityType: only passed along by the mod.
package net.minecraft;

public class class_1299<T extends class_1297> {
}
