/*
 * Loads optional startup settings from a properties file into static fields that other code can
 * read, keeping each default when its key is absent.
 */
package com.calnorix.reworked_sleep_to_night;

import java.io.*;
import java.util.Properties;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mod implements ModInitializer {
	/**
	 * Shared logger under the mod's name; startup reads the settings.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("reworked_sleep_to_night");

	public enum TimeAdvanceMode { Absolute, Relative }

	public static TimeAdvanceMode timeAdvanceMode = TimeAdvanceMode.Absolute;
	public static long sunset = 13000, sunrise = 23000, advance = 10000;

	public void onInitialize() {
		Properties settings = new Properties();
		// The path is relative to the process's working directory.
		try (FileReader file = new FileReader("config/reworked_sleep_to_night.properties")) {
			settings.load(file);
		} catch (IOException e) {
			// Any IOException, not only a missing file, lands here and leaves every default in
			// place.
			LOGGER.info("No settings file; using the defaults");
		}
		// The name must match a constant exactly, case included, or valueOf throws
		// IllegalArgumentException.
		timeAdvanceMode = TimeAdvanceMode.valueOf(settings.getProperty("timeAdvanceMode", timeAdvanceMode.name()));
		// Non-numeric text throws NumberFormatException.
		sunset = Long.parseLong(settings.getProperty("sunset", "" + sunset));
		sunrise = Long.parseLong(settings.getProperty("sunrise", "" + sunrise));
		advance = Long.parseLong(settings.getProperty("advance", "" + advance));
	}
}
