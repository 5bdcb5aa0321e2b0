/*
 * Launches MainActivity twice and checks that the first launch stores an all-digit id in DATA and
 * the second launch reads back that same id.
 */
package com.valbenia.unibill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void firstLaunchStoresAnIdThatLaterLaunchesKeep() {
		Robolectric.setupActivity(MainActivity.class);
		String id = DATA.get_instance().get_name();
		// Passing id as the message shows the rejected value when it is not all digits.
		assertTrue(id, id.matches("[0-9]+"));
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(id, DATA.get_instance().get_name());
	}
}
