/*
 * Launches Main under Robolectric and checks, in one pass, that its window hides the navigation
 * bar in sticky immersive mode, that it builds an options menu, and that its placeholder fragment
 * inflates a FrameLayout view.
 */
package com.tb.hidenavigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void opensImmersiveWithItsMenuAndFragmentLayout() {
		Main main = Robolectric.setupActivity(Main.class);
		int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		// Masking with flags keeps only the two bits under test, so other visibility bits on the
		// decor view cannot fail the check.
		assertEquals(flags, main.getWindow().getDecorView().getSystemUiVisibility() & flags);
		assertTrue(main.onCreateOptionsMenu(shadowOf(main).getOptionsMenu()));
		View view = new Main.PlaceholderFragment()
				.onCreateView(LayoutInflater.from(main), new FrameLayout(main), null);
		assertTrue(view instanceof FrameLayout);
	}
}
