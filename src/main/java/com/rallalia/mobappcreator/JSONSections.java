/*
 * Reads one entry of the sections array by key on each call. ModuleLauncher branches on its type,
 * LinksActivity lists its links and GridMenuActivity plays its stream URL.
 */
package com.rallalia.mobappcreator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One section of the menu. Values are "" when missing.
 */
public class JSONSections {

	private JSONObject json;

	public JSONSections(JSONObject json) {
		this.json = json;
	}

	public String getName() { return json.optString("name"); }
	public String getIcon() { return json.optString("icon"); }
	public String getType() { return json.optString("type"); }
	public String getMenuBtnBackground() { return json.optString("menu_btn_background"); }
	public String getStreamUrl() { return json.optString("stream_url"); }

	/**
	 * The links of a "LinksVC" section, each { label, url, image }.
	 */
	public ArrayList<String[]> getLinks() {
		ArrayList<String[]> links = new ArrayList<String[]>();
		JSONArray a = json.optJSONArray("links");
		// A missing or non-array "links" key gives null, which the loop test turns into an empty
		// list.
		for (int i=0; a != null && i<a.length(); i++) {
			JSONObject l = a.optJSONObject(i);
			links.add(new String[] { l.optString("label"), l.optString("url"), l.optString("image") });
		}
		return links;
	}
}
