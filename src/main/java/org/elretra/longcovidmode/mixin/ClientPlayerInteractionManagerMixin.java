/*
 * At the start of each updateBlockBreakingProgress call on class_636, caches
 * class_310.method_1551().field_1724 in a field and calls method_7583 with 0.1 on its method_7344.
 */
package org.elretra.longcovidmode.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin
{
	/**
	 * Starts null; the comparison below sees null differing from any non-null field_1724, so the
	 * first call fills it.
	 */
	private class_1657 playerEntity = null;

	@Inject(method = "updateBlockBreakingProgress", at = @At("HEAD"))
	private void injectUpdateBlockBreakingProgressHead(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir)
	{
		if (this.playerEntity != class_310.method_1551().field_1724)
		{
			// The cached player is refreshed whenever field_1724 changes, as on a respawn.
			this.playerEntity = class_310.method_1551().field_1724;
		}

		this.playerEntity.method_7344().method_7583(0.1f);
	}
}
