// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
  private final class_5838 sleepManager = new class_5838();
  private final List<class_3222> players = new ArrayList<>();

  public List<class_3222> method_18456() {
    return players;
  }

  public void method_29199(long timeOfDay) {
    this.timeOfDay = timeOfDay;
  }

  /**
   * Empty here, while ServerWorld's tick also advances time and entities.
   */
  public void tick(BooleanSupplier shouldKeepTicking) {
  }

  private void wakeSleepingPlayers() {
    players.forEach(player -> player.sleepingPos = null);
    method_8448();
  }

  public void method_8448() {
    sleepManager.sleeping = players.stream().filter(player -> player.sleepingPos != null).count();
  }
}
