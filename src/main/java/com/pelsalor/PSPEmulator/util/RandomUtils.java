package com.pelsalor.PSPEmulator.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelsalor.PSPEmulator.AdsClasses;

import java.util.Random;

public class RandomUtils {

	private SharedPreferences sharedPreferences;

	private static final String NUMBER_TAP_REMAIN = "number_tap";

	public RandomUtils(Context context) {
		this.sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	/**
	 * Counts calls down from a stored value, AD_SHOW_PER_CLICKS (300) on first use, and returns
	 * true once it is 1 or below. The counter is then reset into [min, max), e.g. 5 and 10 give 5
	 * to 9. min and max must differ, since Random.nextInt needs a positive bound.
	 */
	public boolean nextInt(int min, int max) {
		int currentTapRemain = sharedPreferences.getInt(NUMBER_TAP_REMAIN, AdsClasses.AD_SHOW_PER_CLICKS);
		boolean result = true;
		if (currentTapRemain > 1) {
			result = false;
		}
		if (result) {
			int lower = Math.min(min, max);
			currentTapRemain = lower + (new Random()).nextInt(Math.max(min, max) - lower);
		} else {
			currentTapRemain--;
		}

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(NUMBER_TAP_REMAIN, currentTapRemain);
		editor.apply();
		return result;
	}
}
