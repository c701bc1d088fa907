package org.elretra.longcovidmode.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1702;

import org.elretra.longcovidmode.LongCovidMode;
import org.elretra.longcovidmode.effects.ModdedEffects;
import org.elretra.longcovidmode.flib.GameplayFunctions;
import org.elretra.longcovidmode.util.IHungerManagerMixin;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public abstract class HungerManagerMixin implements IHungerManagerMixin
{
	@Shadow private int  field_7756;
	@Shadow private float field_7752;
	@Shadow private float field_7753;

	// Given in seconds: getTimeInTicks turns 10 into 200, the length of one evaluation window.
	private int   timeInBetweenUpdates = 10;
	private float totalExhaustionAfterNTicks = 0;
	private int   nTicks = 0;
	private boolean applyInstantDamage = false;

	/* Method responsible for increasing the player's food level when they eat something. */
	@Redirect(method = "eat", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/HungerManager;add(IF)V"))
	private void redirectAdd(class_1702 instance, int food, float saturationModifier)
	{
		// Add the food only if this function returns true i.e. only 75% of the time.
		if (GameplayFunctions.isWithinProbability(75))
		{
			// Food is capped at 20, and saturation at the new food level. For example, food 6 with
			// modifier 0.6 at level 17 gives level 20, and saturation rises by 7.2, capped at 20.
			this.field_7756 = Math.min(food + this.field_7756, 20);
			this.field_7753 = Math.min(this.field_7753 + food * saturationModifier * 2.0f, this.field_7756);
		}
		else
		{
			// Otherwise, apply instant damage to the player on the next update.
			this.applyInstantDamage = true;
		}
	}

	/* Method responsible for applying pending eating damage and periodically updating the exhaustion effect. */
	@Inject(method = "update", at = @At("HEAD"))
	private void injectUpdateHead(class_1657 player, CallbackInfo ci)
	{
		if(this.applyInstantDamage)
		{
			// The flag is cleared before the health check, so a pending hit at health 1 or below
			// is dropped rather than retried.
			this.applyInstantDamage = false;
			if (player.method_6032() > 1.f)
			{
				player.method_5643(player.method_48923().method_48830(), 1.0f);
				LongCovidMode.hudRenderHandler.renderText("That hurt!", 1.5f);
			}
		}

		// Counts update calls. Once 200 have passed, the window is evaluated and both the count
		// and the total are reset.
		this.nTicks++;

		if (this.nTicks >= GameplayFunctions.getTimeInTicks(this.timeInBetweenUpdates))
		{
			this.nTicks = 0;

			/* Add post-exertional malaise through a status effect. */
			boolean  hasExhaustionStatus = player.method_6059(ModdedEffects.EXHAUSTION);
			int currentAmplifier			 = hasExhaustionStatus ? player.method_6112(ModdedEffects.EXHAUSTION).method_5578() : 0;

			// At or below 0.4 with no effect present, nothing happens. With an effect present,
			// only a possible one-level drop can happen.
			if (this.totalExhaustionAfterNTicks <= 0.4f && hasExhaustionStatus)
			{
				// Accumulated exhaustion level is barely noticeable. However, there is a chance for the level to decrease.
				if (currentAmplifier != 0 && GameplayFunctions.isWithinProbability(30))
				{
					addExhaustionEffect(player, currentAmplifier - 1);
				}
			}
			else if (this.totalExhaustionAfterNTicks > 0.4f && this.totalExhaustionAfterNTicks <= 0.85f)
			{
				// Mild exhaustion. Gets increased, maintained or reduced depending on chance.
				addAndIncreaseByChance(65, 25, true, currentAmplifier, player);
			}
			else if (this.totalExhaustionAfterNTicks > 0.85f && this.totalExhaustionAfterNTicks <= 2.f)
			{
				// Moderate exhaustion. This effect can be maintained or increased.
				addAndIncreaseByChance(80, 40, false, currentAmplifier, player);
			}
			else if (this.totalExhaustionAfterNTicks > 2.0f && totalExhaustionAfterNTicks <= 3.f)
			{
				// Severe exhaustion. This effect can be maintained or increased.
				addAndIncreaseByChance(95, 70, false, currentAmplifier, player);
			}
			else if (this.totalExhaustionAfterNTicks > 3.f)
			{
				// Extreme exhaustion!
				addAndIncreaseByChance(100, 95, false, currentAmplifier, player);
			}

			// Reset total exhaustion received for next time interval (x seconds).
			this.totalExhaustionAfterNTicks = 0.f;
		}
	}

	/* Tracks the exhaustion received through addExhaustion for the periodic effect update. */
	@Inject(method = "addExhaustion", at = @At("HEAD"))
	private void injectAddExhaustionHead(float exh, CallbackInfo ci)
	{
		// Small exhaustion values get a small bonus before being tracked.
		if (exh < 5.f / 1000.f)
		{
			// exh is a local copy, so this bonus only raises the tracked total and does not change
			// what addExhaustion itself applies.
			exh += 2.f / 1000.f;
		}

		this.totalExhaustionAfterNTicks += exh;
	}

	/* The following line redirects any call to addExhaustion in update(). */
	@Redirect(method = "update", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/HungerManager;addExhaustion(F)V"))
	private void redirectAddExhaustion(class_1702 instance, float exh)
	{
		// update's own exhaustion goes straight to the field and skips the tracking inject, so it
		// never feeds the window total.
		addExhaustionNoTickData(exh);
	}

	/* Method responsible for increasing the player's exhaustion level without tracking it. */
	@Override
	public void addExhaustionNoTickData(float exhaustion)
	{
		this.field_7752 = Math.min(this.field_7752 + exhaustion, 40.0f);
	}

	private void addExhaustionEffect(class_1657 playerEntity, int amplifier)
	{
		// Lasts 11 seconds, which is 220 ticks, outlasting the 200-tick window so the next
		// evaluation can renew it before it expires.
		playerEntity.method_6092(new class_1293(ModdedEffects.EXHAUSTION, GameplayFunctions.getTimeInTicks(this.timeInBetweenUpdates + 1), amplifier, false, true));
		if(amplifier >= 2)
		{
			LongCovidMode.hudRenderHandler.renderText("Post-exertional malaise has kicked in", 3.f);
		}
	}

	private void addAndIncreaseByChance(int chanceToAdd, int chanceToIncrease, boolean canDecrease, int currentAmplifier, class_1657 player)
	{
		if (GameplayFunctions.isWithinProbability(chanceToAdd))
		{
			// Add effect if passed chance test, possibly with an increased level.
			int newAmplifier = currentAmplifier + (GameplayFunctions.isWithinProbability(chanceToIncrease) ? 1 : 0);
			// The amplifier stays within 0 to 2, so a successful increase at 2 still gives 2.
			addExhaustionEffect(player, (newAmplifier > 2) ? 2 : newAmplifier);
		}
		else if (canDecrease)
		{
			// Chance test failed: the effect may be reduced by one level based on the chance to increase.
			int newAmplifier = GameplayFunctions.isWithinProbability(chanceToIncrease) ? currentAmplifier - 1 : currentAmplifier;
			// A failed add roll with canDecrease drops one level when the increase roll passes,
			// and never goes below 0.
			addExhaustionEffect(player, (newAmplifier < 0) ? 0 : newAmplifier);
		}
		else
		{
			// Otherwise the effect is renewed at its current level, which is 0 when the player had
			// none.
			addExhaustionEffect(player, currentAmplifier);
		}
	}
}
