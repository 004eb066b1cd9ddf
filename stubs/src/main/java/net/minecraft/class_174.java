// Stand-in for Minecraft's Criteria.
package net.minecraft;

import java.util.*;

public class class_174 {
  public static final class_174 field_1212 = new class_174();
  public final Set<class_3222> triggered = new HashSet<>();

  /**
   * Only records the player, without advancement progress.
   */
  public void method_9141(class_3222 player) {
    triggered.add(player);
  }
}
