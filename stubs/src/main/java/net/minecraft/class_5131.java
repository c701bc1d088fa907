// Stand-in for Minecraft 1.20.4's AttributeContainer: each living entity holds its own.
package net.minecraft;

public class class_5131 {
}
