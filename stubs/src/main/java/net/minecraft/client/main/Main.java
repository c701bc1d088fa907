// Stand-in for Minecraft 1.20.4's client start: one player plays a short single-player session while the game's
// part (ticks, HUD, breaking, attacks, waking) fires the Fabric API events; it prints what the loaded mods do.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1041;
import net.minecraft.class_1132;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_485;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) {
        final class_3218 world = new class_3218();
        final class_310 client = new class_310(new class_1041(854, 480), new class_1132(world));
        final class_1657 player = new class_1657(world);
        client.field_1724 = player;
        final class_638 clientWorld = new class_638();
        final class_636 interactionManager = new class_636();
        final class_1690 boat = new class_1690(world);
        final class_1792 bread = new class_1792(new class_4174(5, 0.6f));
        player.method_31548().field_7547.set(0, new class_1799(bread, 16));
        player.method_31548().field_7548.set(3, new class_1799(new class_1792(null), 1));
        final class_2338 pos = new class_2338();
        world.method_29199(1000);
        String lastText = null;
        List<String> lastEffects = List.of();

        for (int tick = 1; tick <= 1600; tick++) {
            if (tick <= 400) {
                // Mining: a progress update each tick, a break every fourth, an attack now and then.
                interactionManager.method_2902(pos, new class_2350());
                if (tick % 4 == 0 && PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, new class_2680(), null)) {
                    PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, new class_2680(), null);
                }
                if (tick % 20 == 0) {
                    // Minecraft passes the face that was hit; the direction here is null.
                    AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, null);
                    AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, boat, null);
                }
            } else if (tick <= 600) {
                // Jumping about: up one tick, down the next, with a fall of five blocks now and then.
                if (tick % 6 == 0) {
                    player.method_6043();
                } else if (!player.onGround) {
                    player.onGround = true;
                    // Minecraft's physics land the player and pass the real fall distance; here
                    // the loop does both, with a distance of 5 or 0.
                    player.method_5747(tick % 30 == 1 ? 5 : 0, 1, new class_1282());
                }
            } else if (tick <= 800) {
                boat.controller = player;
                boat.method_7538(true, tick % 2 == 0);
            } else if (tick <= 1000) {
                player.touchingWater = true;
                player.submergedInWater = tick > 900;
            } else {
                player.touchingWater = player.submergedInWater = false;
                player.sleeping |= tick == 1001;
                // Minecraft wakes sleepers and skips to morning when their timers are full; this
                // loop only fires STOP_SLEEPING and clears the flag.
                if (player.sleeping && player.method_7297() == 100) {
                    System.out.printf("%5d  wakes with a full sleep timer%n", tick);
                    EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(player, pos);
                    player.sleeping = false;
                }
            }
            if (tick % 150 == 0 && tick <= 1200) {
                // In Minecraft, eating takes time and uses up the bread; here the food is added at
                // once and the stack keeps all 16.
                player.method_7344().method_7579(bread, player.method_31548().field_7547.get(0));
                System.out.printf("%5d  eats bread%n", tick);
            }

            ClientTickEvents.START_WORLD_TICK.invoker().onStartTick(clientWorld);
            player.method_5773();
            final class_332 context = new class_332();
            // Minecraft renders the HUD each frame with a partial tick delta; here once per tick
            // with 1.0.
            HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);

            final String text = context.drawnTexts.isEmpty() ? null : context.drawnTexts.get(0);
            if (text != null && !text.equals(lastText)) {
                System.out.printf("%5d  HUD: %s%n", tick, text);
            }
            lastText = text;
            final List<String> effects = new ArrayList<>();
            for (class_1293 instance : player.method_6026()) {
                effects.add(class_7923.field_41174.method_10221(instance.method_5579()) + " " + instance.method_5578());
            }
            if (!effects.equals(lastEffects)) {
                System.out.printf("%5d  effects: %s%n", tick, String.join(", ", effects));
            }
            lastEffects = effects;
            if (tick % 200 == 0) {
                System.out.printf("%5d  food %d, saturation %.1f, health %.1f, time of day %d%n", tick, player.method_7344().method_7586(),
                        player.method_7344().method_7589(), player.method_6032(), world.method_8532());
            }
        }

        final class_332 context = new class_332();
        new class_485(player).method_25394(context, 0, 0, 1.0f);
        System.out.println("inventory screen drew " + context.drawnTexts.size() + " status effects: " + context.drawnTexts);
    }
}
