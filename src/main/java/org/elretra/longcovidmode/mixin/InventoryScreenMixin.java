package org.elretra.longcovidmode.mixin;

import net.minecraft.class_332;
import net.minecraft.class_485;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_485.class)
public abstract class InventoryScreenMixin
{
	/**
	 * Replaces the target body with an empty one, so none of its drawing runs.
	 */
	@Overwrite
	private void method_2477(class_332 context, int mouseX, int mouseY)
	{
		// Do nothing. Do NOT render the status effects.
	}

}
