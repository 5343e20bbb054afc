// Stand-in for Minecraft 1.20.1's TextRenderer: handed to widgets, draws nothing.
package net.minecraft;

public class class_327 {
}
