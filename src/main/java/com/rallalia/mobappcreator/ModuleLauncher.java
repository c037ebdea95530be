/*
 * Routes a menu tap to a section's screen. It looks up the section type by index and starts
 * LinksActivity for "LinksVC", passing the same section_pos on.
 */
package com.rallalia.mobappcreator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rallalia.mobappcreator.Links.LinksActivity;

/**
 * Opens the module of the section at the extra "section_pos" and closes. A type with no module
 * opens nothing.
 */
public class ModuleLauncher extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int pos = getIntent().getIntExtra("section_pos", 0);
		if (((MainConfig) getApplicationContext()).getWs().getSections().get(pos).getType().equals("LinksVC")) {
			Intent i = new Intent(this, LinksActivity.class);
			i.putExtra("section_pos", pos);
			startActivity(i);
		}
		// Finishing in every branch keeps this launcher off the back stack.
		finish();
	}
}
