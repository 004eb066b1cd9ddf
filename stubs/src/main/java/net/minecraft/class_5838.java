// Stand-in for Minecraft's SleepManager.
package net.minecraft;

import java.util.List;

public class class_5838 {
  private long sleeping;

  void update(List<class_3222> players) {
    sleeping = players.stream().filter(player -> player.sleepingPos != null).count();
  }

  public boolean method_33813(int percentage, List<class_3222> players) {
    return sleeping >= Math.max(1, Math.ceil(players.size() * percentage / 100.0));
  }
}
