/*
 * Shows the links of one section as a list, handing that section's label, url and image triples to
 * LinkArrayAdapter; a missing extra opens section 0.
 */
package com.rallalia.mobappcreator.Links;

import android.app.ListActivity;
import android.os.Bundle;

import com.rallalia.mobappcreator.MainConfig;

/**
 * The links of the section at the extra "section_pos".
 */
public class LinksActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int pos = getIntent().getIntExtra("section_pos", 0);
		setListAdapter(new LinkArrayAdapter(this, ((MainConfig) getApplicationContext()).getWs().getSections().get(pos).getLinks()));
	}
}
