// Stand-in for Minecraft 1.20.4's ClientPlayerInteractionManager: block-breaking progress.
package net.minecraft;

public class class_636 {
    /** updateBlockBreakingProgress: the stand-in has no blocks, so every update goes on breaking. */
    public boolean method_2902(class_2338 pos, class_2350 direction) {
        return true;
    }
}
