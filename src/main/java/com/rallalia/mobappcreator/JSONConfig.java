/*
 * Gives read-only access to the menu, row, title and border settings held in one JSONObject. Each
 * getter reads its key again on every call, so nothing is cached and the wrapped object stays the
 * only source.
 */
package com.rallalia.mobappcreator;

import org.json.JSONObject;

/**
 * The "config" object of the content. Values are strings, parsed where they are used, and "" when
 * missing.
 */
public class JSONConfig {

	/**
	 * Held as passed in; a null here makes every getter throw NullPointerException.
	 */
	private JSONObject json;

	public JSONConfig(JSONObject json) {
		this.json = json;
	}

	/**
	 * optString also turns a non-string value into its text, so a number such as 14 comes back as
	 * "14".
	 */
	public String getMenuType() { return json.optString("menu_type"); }
	public String getMenuFont() { return json.optString("menu_font"); }
	public String getMenuFontColor() { return json.optString("menu_font_color"); }
	public String getMenuFontSize() { return json.optString("menu_font_size"); }
	public String getShowMenuLabel() { return json.optString("show_menu_label"); }
	public String getShowMenuIcon() { return json.optString("show_menu_icon"); }
	public String getRowOddColor() { return json.optString("row_odd_color"); }
	public String getRowEvenColor() { return json.optString("row_even_color"); }
	public String getRowOpacity() { return json.optString("row_opacity"); }
	public String getTitleFontColor() { return json.optString("title_font_color"); }
	public String getTitleFontSize() { return json.optString("title_font_size"); }
	public String getBorderColor() { return json.optString("border_color"); }
	public String getBorderOpacity() { return json.optString("border_opacity"); }
}
