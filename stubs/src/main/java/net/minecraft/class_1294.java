// Stand-in for Minecraft 1.20.4's StatusEffects: the vanilla effects the mod gives, registered as minecraft:<name>.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5909 = register("slowness", class_4081.field_18272);
    public static final class_1291 field_5913 = register("jump_boost", class_4081.field_18271);
    public static final class_1291 field_5903 = register("hunger", class_4081.field_18272);
    public static final class_1291 field_5899 = register("poison", class_4081.field_18272);
    public static final class_1291 field_5916 = register("nausea", class_4081.field_18272);
    public static final class_1291 field_5920 = register("wither", class_4081.field_18272);
    public static final class_1291 field_38092 = register("darkness", class_4081.field_18272);
    public static final class_1291 field_5901 = register("mining_fatigue", class_4081.field_18272);
    public static final class_1291 field_5911 = register("weakness", class_4081.field_18272);

    private static class_1291 register(String name, class_4081 category) {
        // Unlike Minecraft, every effect here has colour 0 and does nothing per tick, whereas in
        // Minecraft poison, for one, deals damage.
        return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", name), new class_1291(category, 0));
    }
}
