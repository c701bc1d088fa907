// Stand-in for Minecraft 1.20.4's PlayerEntity: hunger manager, inventory, sleep timer, jump and game mode.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();
    private int field_7487;
    /** Set by the game in Minecraft; set by the caller here. */
    public boolean sleeping;
    public boolean creative;
    public boolean spectator;

    public class_1657(class_1937 world) {
        super(new class_1299<>(), world);
    }

    /** getHungerManager */
    public class_1702 method_7344() {
        return hungerManager;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** isSpectator */
    public boolean method_7325() {
        return spectator;
    }

    /** isCreative */
    public boolean method_7337() {
        return creative;
    }

    /** isMainPlayer */
    public boolean method_31747() {
        return false;
    }

    /** getSleepTimer */
    public int method_7297() {
        return field_7487;
    }

    /** dropItem: the stack leaves the player; the stand-in spawns no item entity. */
    public void method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
    }

    /** addExhaustion, on the server side only */
    public void method_7322(float exhaustion) {
        if (!method_37908().method_8608()) {
            hungerManager.method_7583(exhaustion);
        }
    }

    @Override
    public void method_6043() {
        super.method_6043();
        method_7322(0.05f);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return super.method_5747(fallDistance, damageMultiplier, source);
    }

    /** The sleep timer counts up to 100 in bed and is 0 out of it; then effects tick and hunger updates. */
    @Override
    public void method_5773() {
        field_7487 = sleeping ? Math.min(field_7487 + 1, 100) : 0;
        super.method_5773();
        hungerManager.method_7588(this);
    }
}
