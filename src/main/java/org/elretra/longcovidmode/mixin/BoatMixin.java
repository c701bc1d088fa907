/*
 * Runs at the start of setPaddleMovings on class_1690 and, when method_5642 returns a class_1657
 * and either paddle flag is set, calls method_7322 on it with a fixed amount.
 */
package org.elretra.longcovidmode.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1690;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1690.class)
public abstract class BoatMixin
{
	@Shadow @Nullable public abstract class_1309 method_5642();

	@Inject(method = "setPaddleMovings", at = @At("HEAD"))
	private void injectHeadSetPaddleMovings(boolean leftMoving, boolean rightMoving, CallbackInfo ci)
	{
		// A null from method_5642 fails instanceof, so boats with no such entity are skipped.
		if(method_5642() instanceof class_1657 playerEntity)
		{
			// Make the rowing player tired by adding exhaustion.
			if(!playerEntity.method_37908().method_8608() && (leftMoving || rightMoving))
			{
				playerEntity.method_7322(0.006f);
			}
		}
	}
}
