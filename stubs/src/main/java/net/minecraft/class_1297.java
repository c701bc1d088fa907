// Stand-in for Minecraft 1.20.4's Entity: its world, ground and water state, air and damage.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    /** Set by the game's physics in Minecraft; set by the caller here. */
    public boolean onGround = true;
    public boolean touchingWater;
    public boolean submergedInWater;
    private int air = 300;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return world;
    }

    /** isOnGround */
    public boolean method_24828() {
        return onGround;
    }

    /** isTouchingWater */
    public boolean method_5799() {
        return touchingWater;
    }

    /** isSubmergedInWater */
    public boolean method_5869() {
        return submergedInWater;
    }

    /** getAir */
    public int method_5669() {
        return air;
    }

    /** setAir */
    public void method_5855(int air) {
        this.air = air;
    }

    /** getDamageSources */
    public class_8109 method_48923() {
        return new class_8109();
    }

    /** damage */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** handleFallDamage */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    /** tick */
    public void method_5773() {
    }
}
