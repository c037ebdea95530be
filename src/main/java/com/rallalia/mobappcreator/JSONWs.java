/*
 * Parses the top-level content object once, in its constructor, into a JSONConfig and one
 * JSONSections per array entry. Sections keep array order, so an index passed as section_pos
 * addresses the same entry everywhere.
 */
package com.rallalia.mobappcreator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's content: its config and its sections in menu order.
 */
public class JSONWs {

	private JSONConfig config;
	private ArrayList<JSONSections> sections = new ArrayList<JSONSections>();

	/**
	 * getJSONObject and getJSONArray throw when "config" or "sections" is missing.
	 */
	public JSONWs(JSONObject json) throws JSONException {
		config = new JSONConfig(json.getJSONObject("config"));
		JSONArray s = json.getJSONArray("sections");
		for (int i=0; i<s.length(); i++) {
			sections.add(new JSONSections(s.getJSONObject(i)));
		}
	}

	public JSONConfig getConfig() {
		return config;
	}

	public ArrayList<JSONSections> getSections() {
		return sections;
	}
}
