// Stand-in for Minecraft 1.20.1's NarrationMessageBuilder: nothing is narrated.
package net.minecraft;

public interface class_6382 {
}
