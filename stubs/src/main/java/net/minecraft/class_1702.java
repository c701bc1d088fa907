// Stand-in for Minecraft 1.20.4's HungerManager: food, saturation, exhaustion, eating and natural healing.
package net.minecraft;

public class class_1702 {
    private int field_7756 = 20;
    private float field_7752;
    private float field_7753 = 5;
    private int foodTickTimer;

    /** eat */
    public void method_7579(class_1792 item, class_1799 stack) {
        final class_4174 food = item.method_19264();
        if (food != null) {
            method_7585(food.hunger(), food.saturationModifier());
        }
    }

    /** add */
    public void method_7585(int food, float saturationModifier) {
        field_7756 = Math.min(food + field_7756, 20);
        field_7753 = Math.min(field_7753 + food * saturationModifier * 2.0f, field_7756);
    }

    /** update: exhaustion above 4 costs saturation, else food; with food at 18 or more, heals 1 every 80 ticks. */
    public void method_7588(class_1657 player) {
        if (field_7752 > 4) {
            field_7752 -= 4;
            if (field_7753 > 0) {
                field_7753 = Math.max(field_7753 - 1, 0);
            } else {
                field_7756 = Math.max(field_7756 - 1, 0);
            }
        }
        // Minecraft also heals faster from saturation when food is full and hurts a player whose
        // food is 0; this stub does neither.
        if (field_7756 >= 18 && player.method_6032() < 20 && ++foodTickTimer >= 80) {
            player.method_6025(1);
            this.method_7583(6);
            foodTickTimer = 0;
        }
    }

    /** addExhaustion */
    public void method_7583(float exhaustion) {
        field_7752 = Math.min(field_7752 + exhaustion, 40);
    }

    /** getFoodLevel */
    public int method_7586() {
        return field_7756;
    }

    /** setFoodLevel */
    public void method_7580(int foodLevel) {
        field_7756 = foodLevel;
    }

    /** getSaturationLevel */
    public float method_7589() {
        return field_7753;
    }

    /** setSaturationLevel */
    public void method_7581(float saturationLevel) {
        field_7753 = saturationLevel;
    }

    public float getExhaustion() {
        return field_7752;
    }
}
