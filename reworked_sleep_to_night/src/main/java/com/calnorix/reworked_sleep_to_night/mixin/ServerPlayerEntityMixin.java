/*
 * Runs after trySleep returns. When the result is the Left reason field_7529, it repeats the
 * successful-sleep steps and replaces the result with Right(field_17274). Other Left reasons and
 * every Right result pass through unchanged.
 */
package com.calnorix.reworked_sleep_to_night.mixin;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Either;

import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3902;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 {
  public ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
    super(world, pos, yaw, gameProfile);
  }

  /**
   * Injecting at RETURN gives access to trySleep's final value, and cancellable is required for
   * setReturnValue to replace it.
   */
  @Inject(at = @At("RETURN"), method = "trySleep", cancellable = true)
  private void trySleep(
      class_2338 pos,
      CallbackInfoReturnable<Either<class_1657.class_1658, class_3902>> callbackInfo) {
    Either<class_1657.class_1658, class_3902> value = callbackInfo.getReturnValue();

    value.ifLeft(reason -> {
      // Only this one refusal reason is overridden; any other reason returns early and stays the
      // result.
      if (reason != class_1657.class_1658.field_7529) {
        return;
      }
      class_3222 self = (class_3222) (Object) this;
      // Sleeping outside of night is treated as a successful sleep
      this.method_7281(class_3468.field_15381);
      class_174.field_1212.method_9141(self);
      self.method_18403(pos);
      ((PlayerEntityAccessorMixin)this).setSleepTimer(0);
      ((class_3218) self.method_37908()).method_8448();
      // Swapping in a Right value makes trySleep's caller see the sleep as accepted rather than
      // refused.
      callbackInfo.setReturnValue(Either.right(class_3902.field_17274));
    });
  }
}
