// Stand-in for Minecraft 1.20.4's World: which side it is on.
package net.minecraft;

public class class_1937 {
    /** isClient */
    public final boolean field_9236;

    protected class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /** isClient */
    public boolean method_8608() {
        return field_9236;
    }
}
