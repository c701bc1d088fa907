// Stand-in for Minecraft 1.20.4's AbstractInventoryScreen: rendering draws the player's status effects.
package net.minecraft;

public class class_485 {
    private final class_1657 player;

    public class_485(class_1657 player) {
        this.player = player;
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2477(context, mouseX, mouseY);
    }

    /** drawStatusEffects */
    private void method_2477(class_332 context, int mouseX, int mouseY) {
        for (class_1293 instance : player.method_6026()) {
            // Minecraft draws icons, names and times; this records only effect ids.
            context.method_25300(class_310.method_1551().field_1772, class_7923.field_41174.method_10221(instance.method_5579()).toString(), mouseX, mouseY, -1);
        }
    }
}
