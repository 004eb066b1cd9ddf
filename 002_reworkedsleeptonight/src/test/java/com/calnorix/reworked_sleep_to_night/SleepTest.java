package com.calnorix.reworked_sleep_to_night;

import static org.junit.Assert.*;

import net.minecraft.*;
import org.junit.Test;

public class SleepTest {
  private static class_3218 tick(long timeOfDay, int players, int sleepers) {
    class_3218 world = new class_3218();
    world.method_29199(timeOfDay);
    for (int i = 0; i < players; i++) {
      class_3222 player = new class_3222(world);
      if (i < sleepers) {
        player.trySleep(new class_2338());
      }
    }
    world.tick(() -> true);
    return world;
  }

  @Test
  public void bedByDayIsASuccessfulSleepOnce() {
    class_3222 player = tick(2000, 1, 0).method_18456().get(0);
    assertTrue(player.trySleep(new class_2338()).right().isPresent());
    assertNotNull(player.sleepingPos);
    assertTrue(class_174.field_1212.triggered.contains(player));
    assertEquals(class_1657.class_1658.field_7528, player.trySleep(new class_2338()).left().get());
    assertEquals(1, (int) player.stats.get(class_3468.field_15381));
  }

  @Test
  public void absoluteModeGoesToSunriseOrTheNextSunsetWhenEnoughSleep() {
    class_3218 world = tick(61000, 2, 1);
    assertEquals(71000, world.method_8532());
    assertNull(world.method_18456().get(0).sleepingPos);
    assertEquals(14000, tick(14000, 3, 1).method_8532());
    assertEquals(61000, tick(50000, 2, 1).method_8532());
    assertEquals(61000, tick(47500, 2, 1).method_8532());
  }

  @Test
  public void relativeModeMovesTheTimeOnByAdvance() {
    Mod.timeAdvanceMode = Mod.TimeAdvanceMode.Relative;
    try {
      assertEquals(12000, tick(2000, 2, 1).method_8532());
    } finally {
      Mod.timeAdvanceMode = Mod.TimeAdvanceMode.Absolute;
    }
  }
}
