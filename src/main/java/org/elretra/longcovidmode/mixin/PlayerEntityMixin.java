package org.elretra.longcovidmode.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.elretra.longcovidmode.LongCovidMode;
import org.elretra.longcovidmode.effects.ModdedEffects;
import org.elretra.longcovidmode.flib.GameplayFunctions;
import org.elretra.longcovidmode.flib.MathFunctions;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309
{
	@Shadow private int field_7487;
	/**
	 * Counts rolled jumps. It is reset only when breathlessness is applied on landing.
	 */
	private int jumps;

	protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world)
	{
		super(entityType, world);
	}

	@Shadow
	public abstract boolean method_31747();

	private boolean shouldApplyBreathlessStatus = false;

	@Inject(method = "jump", at = @At("TAIL"))
	private void injectedJumpTail(CallbackInfo ci)
	{
		if (!this.method_37908().method_8608())
		{
			if(!this.method_6059(ModdedEffects.BREATHLESS) && !this.shouldApplyBreathlessStatus)
			{
				// When jumping, roll to see if the breathlessness effect is applied after landing.
				// The more times you jump, the more likely it is for you to be breathless.
				this.jumps++;
				// The odds grow by 2 points per jump: 10 jumps roll against 20, and 50 jumps roll
				// against 100.
				if(GameplayFunctions.isWithinProbability(2 * jumps))
				{
					this.shouldApplyBreathlessStatus = true;
				}
			}
		}
	}

	/**
	 * While breathless, the exhaustion this jump passes on becomes 0.
	 */
	@ModifyArg(method = "jump", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;addExhaustion(F)V"))
	private float modifyArgJump(float exhaustion)
	{
		// If the player is breathless, jumping causes no exhaustion.
		return this.method_6059(ModdedEffects.BREATHLESS) ? 0.0f : exhaustion;
	}

	@ModifyArg(method = "handleFallDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;handleFallDamage(FFLnet/minecraft/entity/damage/DamageSource;)Z"), index = 1)
	private float modifyHandleFallDamage(float damageMultiplier)
	{
		// Index 1 is the damage multiplier, and it becomes 0 while breathless.
		return this.method_6059(ModdedEffects.BREATHLESS) ? 0.0f : damageMultiplier;
	}

	@Inject(method = "tick", at = @At("TAIL"))
	private void injectedTickTail(CallbackInfo ci)
	{
		// Randomly decrease this counter while it is between 1 and 99.
		if (this.field_7487 != 0 && this.field_7487 < 100 && GameplayFunctions.isWithinProbability(30))
		{
			// Every tick with the counter between 1 and 99 has a 30 percent roll to lower it by
			// one.
			this.field_7487--;
		}

		if(!this.method_37908().field_9236)
		{
			// Rolled every tick while method_5799 holds, so the 1 percent chance adds up quickly.
			if (this.method_5799() && !this.method_6059(ModdedEffects.BREATHLESS) && GameplayFunctions.isWithinProbability(1))
			{
				// Chance to become breathless while in water; running out of air when submerged.
				this.method_6092(new class_1293(ModdedEffects.BREATHLESS, MathFunctions.getRandomIntInRange(60, 100), 0, false, false));
				if(this.method_5869())
				{
					LongCovidMode.hudRenderHandler.renderText("You're out of breath", 2.f);
					this.method_5855(0);
				}
			}

			// Waits until method_24828 returns true, so a pending effect may be applied several
			// ticks after the jump that set it.
			if (!this.method_37908().field_9236 && !this.method_6059(ModdedEffects.BREATHLESS) && this.method_24828() && shouldApplyBreathlessStatus)
			{
				// A sudden breathless state when landing on the ground after jumping a certain amount of times.
				this.shouldApplyBreathlessStatus = false;
				this.method_6092(new class_1293(ModdedEffects.BREATHLESS, MathFunctions.getRandomIntInRange(60, 120), 0, false, false));
				LongCovidMode.hudRenderHandler.renderText("You're short of breath", 2.f);
				// Resetting the count here makes the next roll start again from 2 percent.
				this.jumps = 0;
			}
		}
	}
}
