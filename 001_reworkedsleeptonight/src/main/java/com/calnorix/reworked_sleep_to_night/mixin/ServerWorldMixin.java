package com.calnorix.reworked_sleep_to_night.mixin;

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
    private void canResetTime(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        class_3218 self = (class_3218) (Object) this;
        if (!this.getSleepManager().method_33813(50, self.method_18456())) {
            return;
        }
        // Sleeping during the night skips to morning; otherwise it skips to nightfall.
        long curr_tod = self.method_8532();
        // Night is 13000 inclusive to 23000 exclusive: 20000 jumps to 23000, while 23000 or 5000
        // jumps to 13000.
        if (curr_tod >= 13000L && curr_tod < 23000L) {
            self.method_29199(23000L);
        } else {
            self.method_29199(13000L);
        }
        this.InvokeWakeSleepingPlayers();
    }
}
