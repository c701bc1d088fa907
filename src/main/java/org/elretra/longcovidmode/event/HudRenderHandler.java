/*
 * Shows one line of text centred on the HUD for a limited time. renderText arms the handler with a
 * message and a limit. Each onHudRender call while armed adds tickDelta to the elapsed time and
 * draws the text. Once the elapsed time reaches the limit, the handler disarms. Both public
 * methods are synchronized on the same instance, the one LongCovidMode holds.
 */
package org.elretra.longcovidmode.event;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class HudRenderHandler implements HudRenderCallback {
    private static final int scale = 2;
    private boolean shouldRenderText;
    /**
     * The limit that currentTextTime is compared against, in the same units as the summed
     * tickDelta values.
     */
    private float timeToRenderText;
    private String textToRender;
    private float currentTextTime;

    public HudRenderHandler() {
        shouldRenderText = false;
        // This default of 180 equals what renderText(text, 3) sets. Every renderText call that is
        // accepted overwrites it.
        timeToRenderText = 6 * 30;
        currentTextTime = 0;
    }

    @Override
    public synchronized void onHudRender(class_332 drawContext, float tickDelta) {
        if (shouldRenderText) {
            // Elapsed time grows by each call's tickDelta, not by a fixed step. The text is still
            // drawn on the call that reaches the limit.
            currentTextTime += tickDelta;
            drawText(drawContext);
            if (currentTextTime >= timeToRenderText) {
                shouldRenderText = false;
            }
        }
    }

    private void drawText(class_332 drawContext) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        class_1041 window = class_310.method_1551().method_22683();
        int x = window.method_4486() / 2;
        // The top edge sits half of the spare height, method_4502 minus field_2000, below the top.
        // x is half of method_4486.
        int y = (window.method_4502() - textRenderer.field_2000) / 2;
        // The arguments pack to 0xFFFFFFFF, which is -1 as an int: opaque white.
        drawContext.method_25300(textRenderer, textToRender, x, y, textColor(255, 255, 255, 255));
    }

    private static int getAlpha(float currentTime, float timeToRender) {
        final float delta = 60;
        if (currentTime <= delta) {
            return easeIn(currentTime / 255);
        }
        if (currentTime >= timeToRender - delta) {
            return easeOut((timeToRender - currentTime) / 255);
        }
        return 255;
    }

    private static int easeIn(float alpha) {
        return (int) (alpha * alpha * alpha * 255);
    }


    private static int easeOut(float alpha) {
        return (int) ((1 - alpha) * (1 - alpha) * (1 - alpha) * 255);
    }

    private int textColor(int alpha, int r, int g, int b) {
        // Puts alpha, r, g and b in bits 31–24, 23–16, 15–8 and 7–0. There is no masking, so each
        // argument must lie in 0–255 or it spills into the next channel.
        return alpha << 24 | r << 16 | g << 8 | b;
    }

    /**
     * Ignored while text is showing, so the first message wins until it expires. time is scaled by
     * 60, so 3 gives 180. Synchronized with onHudRender, as the server thread calls it while the
     * render thread draws.
     */
    public synchronized void renderText(String text, float time) {
        if (!shouldRenderText) {
            currentTextTime = 0;
            shouldRenderText = true;
            timeToRenderText = time * 60; //Time in seconds
            textToRender = text;
        }
    }
}
