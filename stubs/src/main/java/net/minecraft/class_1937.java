// Stand-in for Minecraft's World.
package net.minecraft;

public class class_1937 {
  protected long timeOfDay;

  public long method_8532() {
    return timeOfDay;
  }
}
