// Stand-in for Minecraft 1.20.4's ServerWorld: a server-side world with its time of day.
package net.minecraft;

public class class_3218 extends class_1937 {
    private long timeOfDay;

    public class_3218() {
        super(false);
    }

    /** getTimeOfDay */
    public long method_8532() {
        return timeOfDay;
    }

    /** setTimeOfDay */
    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }
}
