// Stand-in for Minecraft 1.20.4's DrawContext: records the text drawn, in place of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawnTexts = new ArrayList<>();

    /** drawCenteredTextWithShadow */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        drawnTexts.add(text);
    }
}
