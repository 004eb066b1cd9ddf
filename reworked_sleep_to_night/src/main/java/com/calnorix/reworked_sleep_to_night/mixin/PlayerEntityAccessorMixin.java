/*
 * Mixin accessor that adds a setter for class_1657's sleepTimer field, which other mixins cast to.
 */
package com.calnorix.reworked_sleep_to_night.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1657.class)
public interface PlayerEntityAccessorMixin {
    @Accessor("sleepTimer")
    void setSleepTimer(int sleepTimer);
}
