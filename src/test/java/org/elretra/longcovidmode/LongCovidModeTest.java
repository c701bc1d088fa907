/*
 * Drives the mod end to end through Fabric event invokers and game methods, each test starting
 * from a fresh world, a player set as field_1724 of a new class_310, and that player's method_7344
 * object kept as hunger. Results are read back from effects, method_6032, hunger values, world
 * time, the stacks the player drops and the texts the HUD callback draws. Outcomes chosen at
 * random are driven by repeatUntil, which retries until the awaited outcome shows up.
 * LongCovidMode.hudRenderHandler is reached through the class, so its message state can outlive a
 * test.
 */
package org.elretra.longcovidmode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1690;
import net.minecraft.class_1702;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_485;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_7923;
import org.elretra.longcovidmode.effects.ModdedEffects;
import org.elretra.longcovidmode.util.IHungerManagerMixin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs under the stand-in loader's agent: the mod is loaded, its handlers registered and its mixins woven. */
class LongCovidModeTest {
    /**
     * Filled by the overridden method_7329 of the player made in startGame;
     * theEndOfDistractionLosesTimeAndDropsItems clears it before each try and matches it against
     * emptied slots.
     */
    private final List<class_1799> dropped = new ArrayList<>();
    private final class_2338 pos = new class_2338();
    /**
     * From method_7586 at 10, the meal tests expect this item to give 15, with method_7589 at 6.
     */
    private final class_1792 bread = new class_1792(new class_4174(5, 0.6f));
    private class_3218 world;
    private class_1657 player;
    private class_1702 hunger;

    @BeforeEach
    void startGame() {
        world = new class_3218();
        // The anonymous class keeps each stack passed to method_7329 in dropped and does nothing
        // else with it, so a test can see which stacks left the inventory.
        new class_310(new class_1041(854, 480), new class_1132(world)).field_1724 = player = new class_1657(world) {
            @Override
            public void method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
                dropped.add(stack);
            }
        };
        hunger = player.method_7344();
        // The HUD handler ignores new text while a message still has time left, so a tickDelta of
        // 1e6 spends any message an earlier test left on screen.
        hud(1e6f);
    }

    /**
     * Returns every text the HUD listeners draw in this one render; tickDelta also uses up the
     * time of the message on screen.
     */
    private List<String> hud(float tickDelta) {
        final class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
        return context.drawnTexts;
    }

    private void updates(int count) {
        for (int i = 0; i < count; i++) {
            hunger.method_7588(player);
        }
    }

    /**
     * Compares with the value just before the action, so earlier exhaustion does not matter; 1e-5
     * allows for float rounding of values like 0.005.
     */
    private void assertAdds(float exhaustion, Runnable action) {
        final float before = hunger.getExhaustion();
        action.run();
        assertEquals(before + exhaustion, hunger.getExhaustion(), 1e-5f);
    }

    /** For rolls: repeats until done, which must come long before the limit. */
    private static void repeatUntil(BooleanSupplier done) {
        // The condition is checked before the bound: 10000 false results still pass and the
        // 10001st fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 10000, "never happened");
        }
    }

    private static void assertWithin(long min, long max, long value) {
        assertTrue(value >= min && value <= max, value + " not in " + min + ".." + max);
    }

    @Test
    void startRegistersTheEffectsAndWeavesTheMixins() {
        // EXHAUSTION must be the very object registered under lcm:exhaustion; the other three ids
        // only need to resolve.
        assertSame(ModdedEffects.EXHAUSTION, class_7923.field_41174.method_10223(new class_2960("lcm", "exhaustion")));
        for (String name : List.of("fatigue", "distracted", "breathless")) {
            assertNotNull(class_7923.field_41174.method_10223(new class_2960("lcm", name)), name);
        }
        // Holds only if the mixin was woven into the class of hunger as that class loaded.
        assertTrue(hunger instanceof IHungerManagerMixin);
    }

    @Test
    void fatigueIsAddedWheneverItIsMissing() {
        ClientTickEvents.START_WORLD_TICK.invoker().onStartTick(new class_638());
        player.method_5773();
        // With the one method_5773 in between, 1199 shows the effect from the first call was kept,
        // not added again.
        ClientTickEvents.START_WORLD_TICK.invoker().onStartTick(new class_638());
        assertEquals(1199, player.method_6112(ModdedEffects.FATIGUE).method_5584());
        assertTrue(player.method_6059(class_1294.field_5901) && player.method_6059(class_1294.field_5911));
    }

    @Test
    void exertionOverAWindowOf200UpdatesBringsMalaise() {
        hunger.method_7583(4);
        // 199 updates after adding 4 are not yet a full window; the 200th brings EXHAUSTION with
        // duration 220.
        updates(199);
        assertFalse(player.method_6059(ModdedEffects.EXHAUSTION));
        updates(1);
        assertEquals(220, player.method_6112(ModdedEffects.EXHAUSTION).method_5584());
    }

    @Test
    void malaiseRisesToLevelTwoWithItsMessageAndNoFurther() {
        for (int window = 0; window < 10; window++) {
            hunger.method_7583(4);
            updates(200);
            // Checked after every window, so passing level 2 at any point fails, not only at the
            // end.
            assertTrue(player.method_6112(ModdedEffects.EXHAUSTION).method_5578() <= 2);
        }
        assertEquals(2, player.method_6112(ModdedEffects.EXHAUSTION).method_5578());
        assertEquals(List.of("Post-exertional malaise has kicked in"), hud(1));
    }

    @Test
    void eachMalaiseLevelGivesItsEffects() {
        final int[] slowness = {1, 2, 4};
        for (int level = 0; level <= 2; level++) {
            // Levels 0, 1 and 2 in turn; after one tick each expects field_5909 at 1, 2 and 4 and
            // field_5903 at 30, then 60 twice.
            player.method_6092(new class_1293(ModdedEffects.EXHAUSTION, 100, level, false, false));
            player.method_5773();
            assertEquals(slowness[level], player.method_6112(class_1294.field_5909).method_5578());
            assertEquals(level == 0 ? 30 : 60, player.method_6112(class_1294.field_5903).method_5578());
        }
        for (var effect : List.of(class_1294.field_5899, class_1294.field_5916, class_1294.field_5920, class_1294.field_38092)) {
            assertTrue(player.method_6059(effect));
        }
    }

    @Test
    void exhaustionOfHealingIsAppliedButNotCounted() {
        // From 10, 200 updates must raise method_6032 to 12 and bring method_7589 below 5 without
        // EXHAUSTION, so exhaustion spent on healing stays out of the malaise count.
        player.method_6033(10);
        updates(200);
        assertEquals(12, player.method_6032());
        assertTrue(hunger.method_7589() < 5);
        assertFalse(player.method_6059(ModdedEffects.EXHAUSTION));
    }

    @Test
    void smallExhaustionIsCountedWithABonusThatIsNotApplied() {
        // 80 × 0.004 = 0.32 is exactly what getExhaustion must show, so any bonus goes only into
        // the malaise count, which still reaches EXHAUSTION within 200 updates.
        for (int i = 0; i < 80; i++) {
            hunger.method_7583(0.004f);
        }
        assertEquals(0.32f, hunger.getExhaustion(), 1e-4f);
        updates(200);
        assertTrue(player.method_6059(ModdedEffects.EXHAUSTION));
    }

    @Test
    void aMealFeedsOrHurtsOnTheNextUpdate() {
        final int[] outcomes = new int[2];
        // Each try resets the hunger values, method_6033 to 20 and the HUD, then eats one bread;
        // the loop ends once both outcomes have happened.
        repeatUntil(() -> {
            hunger.method_7580(10);
            hunger.method_7581(0);
            player.method_6033(20);
            hud(1e6f);
            hunger.method_7579(bread, new class_1799(bread, 1));
            // Fed: 10 + 5 = 15 at once and method_7589 at 6; otherwise method_7586 stays 10 and
            // the next update costs one point with a message.
            if (hunger.method_7586() == 15) {
                assertEquals(6, hunger.method_7589(), 1e-4f);
                outcomes[0]++;
            } else {
                hunger.method_7588(player);
                assertEquals(19, player.method_6032());
                assertEquals(List.of("That hurt!"), hud(1));
                outcomes[1]++;
            }
            return outcomes[0] > 0 && outcomes[1] > 0;
        });
    }

    @Test
    void aMealFillsFoodToTwentyAndSaturationToTheFoodLevel() {
        final class_1792 steak = new class_1792(new class_4174(8, 0.8f));
        repeatUntil(() -> {
            // From 4, method_7586 becomes 4 + 8 = 12, and method_7589 from 4 must stop at that 12.
            hunger.method_7580(4);
            hunger.method_7581(4);
            hunger.method_7579(steak, new class_1799(steak, 1));
            return hunger.method_7586() == 12;
        });
        assertEquals(12, hunger.method_7589(), 1e-4f);
        repeatUntil(() -> {
            // From 16, adding 8 would give 24, so method_7586 must stop at 20.
            hunger.method_7580(16);
            hunger.method_7579(steak, new class_1799(steak, 1));
            return hunger.method_7586() == 20;
        });
    }

    @Test
    void mealDamageIsDroppedAtOneHealth() {
        player.method_6033(1);
        repeatUntil(() -> {
            hunger.method_7580(10);
            hunger.method_7579(bread, new class_1799(bread, 1));
            // method_7586 staying 10 marks the outcome that hurts instead of feeding.
            return hunger.method_7586() == 10;
        });
        hunger.method_7588(player);
        assertEquals(1, player.method_6032());
        // Another update at 10 leaves 10, so the damage skipped at 1 was dropped, not kept for a
        // later update.
        player.method_6033(10);
        hunger.method_7588(player);
        assertEquals(10, player.method_6032());
    }

    @Test
    void exertionAddsExhaustion() {
        final class_1690 boat = new class_1690(world);
        boat.controller = player;
        assertAdds(0.005f, () -> AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, null));
        assertAdds(0.2f, () -> AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, boat, null));
        assertAdds(0.1f, () -> new class_636().method_2902(pos, null));
        assertAdds(0.25f, () -> PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, null, null));
        assertAdds(0.006f, () -> boat.method_7538(false, true));
        assertAdds(0.05f, player::method_6043);
        // Made and used while the first player is current; the later 0.1 landing on the new
        // player's hunger shows each call takes the current player rather than keeping one.
        final class_636 interactionManager = new class_636();
        interactionManager.method_2902(pos, null);
        class_310.method_1551().field_1724 = player = new class_1657(world);
        hunger = player.method_7344();
        assertAdds(0.1f, () -> interactionManager.method_2902(pos, null));
    }

    @Test
    void exertionCountsOnlyForAPlayerInPlayOnTheServer() {
        player.creative = true;
        assertAdds(0, () -> AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, null));
        player.creative = false;
        player.spectator = true;
        assertAdds(0, () -> AttackBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, pos, null));
        // The world here is a new class_638, not the world from startGame.
        assertAdds(0, () -> AttackEntityCallback.EVENT.invoker().interact(player, new class_638(), class_1268.field_5808, player, null));
        final class_1690 boat = new class_1690(world);
        assertAdds(0, () -> boat.method_7538(true, true));
        boat.controller = player;
        assertAdds(0, () -> boat.method_7538(false, false));
    }

    @Test
    void breakingIsSometimesCancelledOrDistracting() {
        // Retries BEFORE until one call returns false, cancelling the break.
        repeatUntil(() -> !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, null, null));
        assertEquals(5, player.method_6112(ModdedEffects.DISTRACTED).method_5584());
        // An absolute 0.3: the calls that returned true added nothing, and the cancelling one
        // added 0.3 along with DISTRACTED of duration 5.
        assertEquals(0.3f, hunger.getExhaustion(), 1e-5f);
        for (int i = 0; i < 100; i++) {
            // While DISTRACTED is on, breaking neither renews it nor changes its duration.
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, null, null);
            assertEquals(5, player.method_6112(ModdedEffects.DISTRACTED).method_5584());
        }
        // Five ticks use up the duration of 5, so the next distraction starts fresh.
        for (int i = 0; i < 5; i++) {
            player.method_5773();
        }
        repeatUntil(() -> {
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, null, null);
            return player.method_6059(ModdedEffects.DISTRACTED);
        });
        assertWithin(300, 1200, player.method_6112(ModdedEffects.DISTRACTED).method_5584());
    }

    @Test
    void theEndOfDistractionLosesTimeAndDropsItems() {
        final List<class_1799> main = player.method_31548().field_7547;
        final List<class_1799> armor = player.method_31548().field_7548;
        // Each try fills every main and armor slot, clears dropped and the HUD, sets
        // method_29199(100) and gives DISTRACTED of duration 1 so that one tick ends it.
        repeatUntil(() -> {
            main.replaceAll(slot -> new class_1799(bread, 1));
            armor.replaceAll(slot -> new class_1799(bread, 1));
            dropped.clear();
            hud(1e6f);
            world.method_29199(100);
            player.method_6092(new class_1293(ModdedEffects.DISTRACTED, 1, 0, false, false));
            player.method_5773();
            // On every try method_8532 moves from 100 forward by 2400 to 6000, whichever message
            // shows.
            assertWithin(2500, 6100, world.method_8532());
            assertTrue(List.of(List.of("You lost track of time"), List.of("Aren't you forgetting something?")).contains(hud(1)));
            final List<class_1799> slots = new ArrayList<>(main);
            slots.addAll(armor);
            // As many drops as empty slots, and no dropped stack still in a slot.
            assertEquals(dropped.size(), slots.stream().filter(class_1799::method_7960).count());
            dropped.forEach(stack -> assertFalse(slots.contains(stack)));
            // Drops do not come every time, so tries go on until one does.
            return !dropped.isEmpty();
        });
    }

    @Test
    void jumpingLeavesThePlayerShortOfBreathOnLanding() {
        repeatUntil(() -> {
            // A jump followed by a tick in the air must not cause BREATHLESS; only the tick with
            // onGround set may.
            player.method_6043();
            player.method_5773();
            assertFalse(player.method_6059(ModdedEffects.BREATHLESS));
            player.onGround = true;
            player.method_5773();
            return player.method_6059(ModdedEffects.BREATHLESS);
        });
        assertWithin(60, 120, player.method_6112(ModdedEffects.BREATHLESS).method_5584());
        assertEquals(List.of("You're short of breath"), hud(1));
        // After one more tick BREATHLESS brings field_5909 at amplifier 128 and field_5913 at -4.
        player.method_5773();
        assertEquals(128, player.method_6112(class_1294.field_5909).method_5578());
        assertEquals(-4, player.method_6112(class_1294.field_5913).method_5578());
    }

    @Test
    void whileBreathlessJumpsCostNothingAndFallsDoNoDamage() {
        player.method_5747(10, 1, new class_1282());
        // Without BREATHLESS the call takes method_6032 to 13; with it the same call takes
        // nothing, and method_6043 adds none of the 0.05 seen in exertionAddsExhaustion.
        assertEquals(13, player.method_6032());
        player.method_6092(new class_1293(ModdedEffects.BREATHLESS, 100, 0, false, false));
        assertAdds(0, player::method_6043);
        player.method_5747(10, 1, new class_1282());
        assertEquals(13, player.method_6032());
    }

    @Test
    void waterLeavesThePlayerOutOfBreath() {
        player.touchingWater = player.submergedInWater = true;
        repeatUntil(() -> {
            player.method_5773();
            return player.method_6059(ModdedEffects.BREATHLESS);
        });
        assertWithin(60, 100, player.method_6112(ModdedEffects.BREATHLESS).method_5584());
        assertEquals(0, player.method_5669());
        assertEquals(List.of("You're out of breath"), hud(1));
    }

    @Test
    void sleepIsHeldBackAndWakingFromAFullSleepLeavesThePlayerHungry() {
        player.sleeping = true;
        // 100 sleeping ticks must leave method_7297 between 1 and 99, short of the 100 reached
        // only in the later loop.
        for (int i = 0; i < 100; i++) {
            player.method_5773();
        }
        assertWithin(1, 99, player.method_7297());
        // Waking before method_7297 reaches 100 leaves method_7586 at 20.
        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(player, pos);
        assertEquals(20, hunger.method_7586());
        repeatUntil(() -> {
            player.method_5773();
            return player.method_7297() == 100;
        });
        repeatUntil(() -> {
            // Each try refills and wakes again at 100; method_7586 must fall to 1..10 every time,
            // while field_5903 comes only on some tries.
            hunger.method_7580(20);
            player.method_6033(20);
            EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(player, pos);
            assertWithin(1, 10, hunger.method_7586());
            return player.method_6059(class_1294.field_5903);
        });
        // From the try that gave field_5903: method_6032 down from 20 to 3..8, method_8532 in
        // 14000..23900, method_7589 at 0.
        assertWithin(3, 8, (long) player.method_6032());
        assertWithin(14000, 23900, world.method_8532());
        assertEquals(0, hunger.method_7589());
        assertEquals(50, player.method_6112(class_1294.field_5903).method_5578());
        assertWithin(100, 400, player.method_6112(class_1294.field_5903).method_5584());

        // On a multiplayer client there is no integrated server, and the player is in a client world.
        new class_310(new class_1041(854, 480), null).field_1724 = player = new class_1657(new class_638());
        player.sleeping = true;
        repeatUntil(() -> {
            player.method_5773();
            return player.method_7297() == 100;
        });
        // With no class_1132, waking from a full sleep must still be able to give field_5903.
        repeatUntil(() -> {
            player.method_7344().method_7580(20);
            EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(player, pos);
            return player.method_6059(class_1294.field_5903);
        });
    }

    @Test
    void hudShowsTheFirstMessageUntilItsTimeIsUp() {
        LongCovidMode.hudRenderHandler.renderText("first", 1);
        assertEquals(List.of("first"), hud(30));
        // Sent while first still has time, so it is dropped rather than queued: after first runs
        // out the HUD stays empty until second is sent again.
        LongCovidMode.hudRenderHandler.renderText("second", 1);
        assertEquals(List.of("first"), hud(30));
        assertEquals(List.of(), hud(30));
        LongCovidMode.hudRenderHandler.renderText("second", 1);
        assertEquals(List.of("second"), hud(1));
    }

    @Test
    void inventoryScreenDrawsNoEffects() {
        player.method_6092(new class_1293(class_1294.field_5909, 100, 0, false, false));
        final class_332 context = new class_332();
        // Rendering class_485 with an effect on the player must draw no text at all.
        new class_485(player).method_25394(context, 0, 0, 1);
        assertEquals(List.of(), context.drawnTexts);
    }
}
