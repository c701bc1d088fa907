// Stand-in for Minecraft 1.20.4's FoodComponent.
package net.minecraft;

public record class_4174(int hunger, float saturationModifier) {
}
