/*
 * Robolectric tests that build GridMenuActivity against the shipped content and check the first
 * two menu pages, the cell images and radio playback. Each test gets a fresh activity from the
 * field initializer. Grids are looked up by the id page * 10, so the tests depend on those ids and
 * on the order and values of the shipped sections.
 */
package com.rallalia.mobappcreator.GridMenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobappcreator.app_20306_20747.R;
import com.rallalia.mobappcreator.MainConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GridMenuActivityTest {

	/**
	 * setup() runs create, start, resume and visible, so the pager's fragments and grids exist
	 * before any test reads them.
	 */
	private final GridMenuActivity activity = Robolectric.buildActivity(GridMenuActivity.class).setup().get();

	// Grids are numbered page * 10.
	private View cell(int page, int position) {
		return ((GridView) activity.findViewById(page * 10)).getChildAt(position);
	}

	private String label(View cell) {
		return ((TextView) cell.findViewById(R.id.icon_text)).getText().toString();
	}

	@Test
	public void startShowsSectionsOnPages() {
		String[] names = { "Links", "Radio", "", "Videos", "Photos", "Events", "Map", "Contact", "About" };
		GridView first = (GridView) activity.findViewById(0);
		assertEquals(names.length, first.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], label(cell(0, i)));
		}
		// Page 1 holds one cell, so the content has ten sections: min(9, 10 - 9) = 1.
		assertEquals(1, ((GridView) activity.findViewById(10)).getChildCount());
		assertEquals("News", label(cell(1, 0)));
	}

	@Test
	public void cellsShowIconsAndOnlyGivenBackgrounds() {
		assertEquals(View.VISIBLE, cell(0, 0).findViewById(R.id.bg_image).getVisibility());
		assertEquals(View.GONE, cell(0, 1).findViewById(R.id.bg_image).getVisibility());
		assertNotNull(((ImageView) cell(0, 1).findViewById(R.id.icon_image)).getDrawable());
		// The empty space keeps the bare cell.
		assertNull(((ImageView) cell(0, 2).findViewById(R.id.icon_image)).getDrawable());
	}

	@Test
	public void radioTapPlaysItsStreamAndReleasesTheLastOne() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://radio.example.com/live.mp3"), new ShadowMediaPlayer.MediaInfo(3600000, 0));
		GridView grid = (GridView) activity.findViewById(0);
		// Cell 1 is the radio section. The tap has to store its index in MainConfig and start the
		// player, and idling the main looper for a second lets the asynchronous prepare complete.
		grid.performItemClick(cell(0, 1), 1, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1, ((MainConfig) activity.getApplication()).getMpSection());
		MediaPlayer first = activity.player;
		assertTrue(first.isPlaying());
		grid.performItemClick(cell(0, 1), 1, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// END is the state after release(), so this shows that the second tap released the first
		// player when it made a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(activity.player.isPlaying());
	}
}
