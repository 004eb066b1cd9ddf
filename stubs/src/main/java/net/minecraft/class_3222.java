// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_3222 extends class_1657 {
  public class_3222(class_3218 world) {
    super(world, null, 0, null);
    world.method_18456().add(this);
  }

  /**
   * Checks only time and current sleep, not distance, monsters or dimension.
   */
  public Either<class_1658, class_3902> trySleep(class_2338 pos) {
    long time = method_37908().method_8532() % 24000;
    if (sleepingPos != null) {
      return Either.left(class_1658.field_7528);
    }
    if (time < 13000 || time >= 23000) {
      return Either.left(class_1658.field_7529);
    }
    method_18403(pos);
    ((class_3218) method_37908()).method_8448();
    return Either.right(class_3902.field_17274);
  }
}
