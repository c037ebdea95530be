/*
 * Robolectric tests of the path from a menu tap through ModuleLauncher to LinksActivity, and of
 * the rows LinksActivity shows. tap clicks a grid cell of a fresh GridMenuActivity and, when an
 * activity was started, runs ModuleLauncher with that intent, because Robolectric records started
 * activities instead of launching them.
 */
package com.rallalia.mobappcreator.Links;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobappcreator.app_20306_20747.R;
import com.rallalia.mobappcreator.GridMenu.GridMenuActivity;
import com.rallalia.mobappcreator.ModuleLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LinksActivityTest {

	private final GridMenuActivity menu = Robolectric.buildActivity(GridMenuActivity.class).setup().get();

	// Taps a cell of the menu and runs the ModuleLauncher that it starts, if any.
	private ActivityController<ModuleLauncher> tap(int page, int position) {
		GridView grid = (GridView) menu.findViewById(page * 10);
		grid.performItemClick(grid.getChildAt(position), position, 0);
		Intent started = shadowOf(menu).getNextStartedActivity();
		// A null result means the tap started nothing, as for the empty cell.
		return started == null ? null : Robolectric.buildActivity(ModuleLauncher.class, started).setup();
	}

	@Test
	public void linksCellOpensItsLinks() {
		ModuleLauncher launcher = tap(1, 0).get();
		// Page 1, cell 0 maps to section 9, one full page of nine past the start.
		assertEquals(9, launcher.getIntent().getIntExtra("section_pos", -1));
		Intent links = shadowOf(launcher).getNextStartedActivity();
		assertEquals(LinksActivity.class.getName(), links.getComponent().getClassName());
		assertEquals(9, links.getIntExtra("section_pos", -1));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void emptySpaceAndTypesWithoutModuleOpenNothing() {
		assertNull(tap(0, 2));
		// Cell 3 has a section type other than LinksVC, so the launcher starts nothing but still
		// finishes.
		ModuleLauncher launcher = tap(0, 3).get();
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void rowsShowLabelsInAlternatingColours() {
		LinksActivity links = Robolectric.buildActivity(LinksActivity.class, new Intent().putExtra("section_pos", 0)).setup().get();
		ListView list = links.getListView();
		String[] labels = { "Web site", "Blog", "Contact form" };
		// Row colours alternate by index, so rows 0 and 2 share one colour. Only the first two
		// links show an image, so the third row hides its logo.
		int[] colours = { 0xFFFFFFFF, 0xFFE3F2FD, 0xFFFFFFFF };
		for (int i = 0; i < labels.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(labels[i], ((TextView) row.findViewById(R.id.label)).getText().toString());
			assertEquals(colours[i], ((ColorDrawable) row.findViewById(R.id.real_bg).getBackground()).getColor());
			assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.logo).getVisibility());
		}
	}
}
