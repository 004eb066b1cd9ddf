/*
 * Ticks a stub world once with players in bed and checks the time of day that the sleep mixin
 * leaves.
 */
package com.calnorix.reworked_sleep_to_night;

import static org.junit.Assert.*;

import java.nio.file.*;
import net.minecraft.*;
import org.junit.Test;

public class SleepTest {
  private static long tick(long timeOfDay, int players) {
    var world = new class_3218();
    world.method_29199(timeOfDay);
    for (int i = 0; i < players; i++) {
      new class_3222(world);
    }
    // Only the first player sleeps, so two players meet the 50 percent threshold and three do not.
    world.method_18456().get(0).trySleep(new class_2338());
    world.tick(() -> true);
    return world.method_8532();
  }

  @Test
  public void bedByDaySleeps() {
    var world = new class_3218();
    var player = new class_3222(world);
    assertNotNull(player.trySleep(new class_2338()).right());
    assertTrue(class_174.field_1212.triggered.contains(player));
    assertEquals(class_1657.class_1658.field_7528, player.trySleep(new class_2338()).left());
    assertEquals(1, (int) player.stats.get(class_3468.field_15381));
    world.tick(() -> true);
    assertNull(player.sleepingPos);
  }

  @Test
  public void absoluteModeNeedsHalfThePlayers() {
    assertEquals(71000, tick(61000, 2));
    assertEquals(61000, tick(50000, 2));
    // 47500 is 23500 into its day, past sunrise, so it jumps to the next sunset.
    assertEquals(61000, tick(47500, 2));
    // Three players need ceil(1.5) = 2 sleepers, so the time stays.
    assertEquals(14000, tick(14000, 3));
  }

  @Test
  public void settingsFileSetsRelativeMode() throws Exception {
    var file = Files.createDirectories(Path.of("config")).resolve("reworked_sleep_to_night.properties");
    Files.writeString(file, "timeAdvanceMode=Relative\nadvance=6000");
    new Mod().onInitialize();
    Files.delete(file);
    long timeOfDay = tick(2000, 2);
    // The mode is reset before asserting, so later tests get Absolute mode even when this assert
    // fails.
    Mod.timeAdvanceMode = Mod.TimeAdvanceMode.Absolute;
    assertEquals(8000, timeOfDay);
  }
}
