package com.calnorix.reworked_sleep_to_night;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mod implements ModInitializer {
	/**
	 * Shared logger under the mod's name; startup itself does nothing here.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("reworked_sleep_to_night");

	public enum TimeAdvanceMode { Absolute, Relative }

	public static TimeAdvanceMode timeAdvanceMode = TimeAdvanceMode.Absolute;
	public static long sunset = 13000, sunrise = 23000, advance = 10000;

	public void onInitialize() {}
}
