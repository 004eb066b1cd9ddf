// Stand-in for Minecraft's SleepManager.
package net.minecraft;

import java.util.List;

public class class_5838 {
  long sleeping;

  /**
   * Ignores sleep timers, unlike Minecraft.
   */
  public boolean method_33813(int percentage, List<class_3222> players) {
    return sleeping >= Math.max(1, Math.ceil(players.size() * percentage / 100.0));
  }
}
