// Stand-in for Minecraft's frame time tracker; the mod does not read it.
package net.minecraft.client;

public class DeltaTracker {
}
