// Stand-in for Minecraft 1.20.4's Item: what eating it gives, or null when it is no food.
package net.minecraft;

public class class_1792 {
    private final class_4174 food;

    public class_1792(class_4174 food) {
        this.food = food;
    }

    /** getFoodComponent */
    public class_4174 method_19264() {
        return food;
    }
}
