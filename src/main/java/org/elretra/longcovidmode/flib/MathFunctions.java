package org.elretra.longcovidmode.flib;

public class MathFunctions
{
	/* Returns a random int from min to max, both included */
	public static int getRandomIntInRange(int min, int max)
	{
		return (int) (Math.random() * (max - min + 1)) + min;
	}

	/* Returns a random long from min to max, both included */
	public static long getRandomLongInRange(long min, long max)
	{
		return (long) (Math.random() * (max - min + 1)) + min;
	}
}
