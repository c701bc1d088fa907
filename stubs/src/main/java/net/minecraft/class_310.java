// Stand-in for Minecraft 1.20.4's MinecraftClient: the singleton with player, window, text renderer and server.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    /** player */
    public class_1657 field_1724;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;
    private final class_1132 server;

    public class_310(class_1041 window, class_1132 server) {
        this.window = window;
        this.server = server;
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getServer */
    public class_1132 method_1576() {
        return server;
    }
}
