// Stand-in for Minecraft 1.20.1's RunArgs: the stand-in game takes no arguments.
package net.minecraft;

public class class_542 {
}
