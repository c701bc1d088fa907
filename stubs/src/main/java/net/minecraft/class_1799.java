// Stand-in for Minecraft 1.20.4's ItemStack.
package net.minecraft;

public class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** isEmpty */
    public boolean method_7960() {
        // Minecraft also counts a stack of air as empty.
        return item == null || count <= 0;
    }
}
