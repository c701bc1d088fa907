// Stand-in for Minecraft 1.20.4's DamageSources.
package net.minecraft;

public class class_8109 {
    /** generic */
    public class_1282 method_48830() {
        return new class_1282();
    }
}
