// Stand-in for Minecraft 1.20.1's BufferBuilderStorage: held by the game, never drawn from.
package net.minecraft;

public class class_4599 {
}
