/*
 * Client-side entry point; onInitializeClient is empty, so nothing is set up on the client.
 */
package com.calnorix.reworked_sleep_to_night;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Client implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
  }
}
