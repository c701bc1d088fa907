// Stand-in for Minecraft 1.20.4's BoatEntity: who controls it, and its paddles.
package net.minecraft;

public class class_1690 extends class_1297 {
    /** Set when a player boards in Minecraft; set by the caller here. */
    public class_1309 controller;

    public class_1690(class_1937 world) {
        super(new class_1299<>(), world);
    }

    /** getControllingPassenger */
    public class_1309 method_5642() {
        return controller;
    }

    /** setPaddleMovings: the stand-in moves no boat. */
    public void method_7538(boolean leftMoving, boolean rightMoving) {
    }
}
