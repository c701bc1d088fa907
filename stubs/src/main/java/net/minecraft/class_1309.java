// Stand-in for Minecraft 1.20.4's LivingEntity: health, jumping, fall damage and status effects that tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();
    private float health = 20;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /** getAttributes */
    public class_5131 method_6127() {
        return attributes;
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth, between 0 and the maximum of 20 */
    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, 20));
    }

    /** heal */
    public void method_6025(float amount) {
        method_6033(health + amount);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        method_6033(health - amount);
        return true;
    }

    /** jump */
    public void method_6043() {
        onGround = false;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        final int damage = (int) Math.ceil((fallDistance - 3) * damageMultiplier);
        if (damage <= 0) {
            return false;
        }
        return method_5643(source, damage);
    }

    /** hasStatusEffect */
    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    /** getStatusEffect */
    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    /** getStatusEffects */
    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** addStatusEffect: the new instance replaces any of the same effect; a new effect is applied. */
    public boolean method_6092(class_1293 instance) {
        if (effects.put(instance.method_5579(), instance) == null) {
            instance.method_5579().method_5555(attributes, instance.method_5578());
        }
        return true;
    }

    /** Each effect updates while it can and ticks down; an expired one is removed and its onRemoved called. */
    @Override
    public void method_5773() {
        for (class_1293 instance : new ArrayList<>(effects.values())) {
            final class_1291 type = instance.method_5579();
            if (type.method_5552(instance.duration, instance.method_5578())) {
                type.method_5572(this, instance.method_5578());
            }
            if (--instance.duration <= 0 && effects.remove(type, instance)) {
                type.method_5562(attributes);
            }
        }
    }
}
