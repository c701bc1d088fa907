/*
 * Declares a single method that takes an exhaustion amount as a float.
 */
package org.elretra.longcovidmode.util;

public interface IHungerManagerMixin {
    void addExhaustionNoTickData(float exhaustion);
}
