package org.elretra.longcovidmode.flib;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class GameplayFunctions
{
	/* Converts a time value in seconds to ticks */
	public static int getTimeInTicks(int timeInSeconds)
	{
		// 20 ticks per second, so 10 seconds gives 200 ticks; very large inputs overflow int.
		return timeInSeconds * 20;
	}

	public static boolean isWithinProbability(int probabilityInPercent)
	{
		return MathFunctions.getRandomIntInRange(1, 100) <= probabilityInPercent;
	}

	/* Iterates through the list and drops each non-empty stack unless a 75% probability roll succeeds. */
	public static void dropRandomItemsInList(List<class_1799> itemStackList, class_1657 playerEntity)
	{
		// An indexed loop lets each dropped slot be replaced in place, so the list must support
		// set.
		for (int i = 0; i < itemStackList.size(); i++)
		{
			class_1799 itemStack = itemStackList.get(i);
			if (!itemStack.method_7960() && !isWithinProbability(75))
			{
				playerEntity.method_7329(itemStack, true, false);
				// Clearing the slot after the drop keeps the stack from staying in the list as
				// well.
				itemStackList.set(i, class_1799.field_8037);
			}
		}
	}
}
