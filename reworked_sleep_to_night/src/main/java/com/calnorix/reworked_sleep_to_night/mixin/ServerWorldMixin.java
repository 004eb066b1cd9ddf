package com.calnorix.reworked_sleep_to_night.mixin;

import com.calnorix.reworked_sleep_to_night.Mod;

import java.util.function.BooleanSupplier;

import net.minecraft.class_3218;
import net.minecraft.class_5838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin {
  @Invoker("wakeSleepingPlayers")
  abstract void InvokeWakeSleepingPlayers();

  @Accessor
  abstract class_5838 getSleepManager();

  /**
   * Runs at the start of every tick, so the time jump happens before the rest of that tick's
   * work.
   */
  @Inject(at = @At("HEAD"), method = "tick")
  private void canResetTime(BooleanSupplier shouldKeepTicking, CallbackInfo callbackInfo) {
    class_3218 self = (class_3218) (Object) this;

    boolean areAllPlayersAsleep = getSleepManager().method_33813(50, self.method_18456());
    if (!areAllPlayersAsleep) {
      return;
    }
    long worldTimeOfDay = self.method_8532();
    if (Mod.timeAdvanceMode == Mod.TimeAdvanceMode.Absolute) {
      // Sleeping during the night skips to morning; otherwise it skips to nightfall.
      // A time of day in [sunset, sunrise) jumps to that day's sunrise, otherwise to the next
      // sunset. With sunset 13000 and sunrise 23000, 61000 becomes 71000 and 50000 becomes 61000.
      // If sunset >= sunrise, the range is empty.
      if (worldTimeOfDay % 24000 >= Mod.sunset && worldTimeOfDay % 24000 < Mod.sunrise) {
        self.method_29199(worldTimeOfDay / 24000 * 24000 + Mod.sunrise);
      } else {
        self.method_29199((Math.floorDiv(worldTimeOfDay - Mod.sunset, 24000) + 1) * 24000 + Mod.sunset);
      }
    } else {
      self.method_29199(worldTimeOfDay + Mod.advance);
    }
    // Wakes sleepers after the time change; while they stay asleep, each tick would jump again.
    InvokeWakeSleepingPlayers();
  }
}
