// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public class class_1657 {
  public enum class_1658 { field_7529, field_7528 }

  private final class_1937 world;
  private int sleepTimer;
  public class_2338 sleepingPos;
  public final Map<String, Integer> stats = new HashMap<>();

  /**
   * Ignores pos, yaw and profile, which PlayerEntity uses.
   */
  public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
    this.world = world;
  }

  public void method_7281(String stat) {
    stats.merge(stat, 1, Integer::sum);
  }

  public void method_18403(class_2338 pos) {
    sleepingPos = pos;
  }

  public class_1937 method_37908() {
    return world;
  }
}
