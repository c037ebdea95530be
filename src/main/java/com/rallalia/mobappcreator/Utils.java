/*
 * Scales design sizes to the screen, and builds and opens the URLs of images shipped in assets.
 * makeImageURL prefixes ASSETS and the type folder, and loadDrawableFromFile strips ASSETS again
 * to open the same path through the AssetManager, so the two depend on sharing that prefix.
 */
package com.rallalia.mobappcreator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class Utils {

	private static final String ASSETS = "file:///android_asset/";
	// Image folders in assets by type: 0 section icons, 1 menu button backgrounds.
	private static final String[] IMAGE_FOLDERS = { "icons/", "backgrounds/" };

	/**
	 * A width given for a 320 pixel wide design, scaled to the screen and multiplied by factor.
	 */
	public static int getRelativeWidth(MainConfig appState, int size, float factor) {
		// Example: size 100 and factor 1.0 on a 720 pixel wide screen give 100 * 1.0 * 720 / 320 =
		// 225; the cast truncates any fraction.
		return (int) (size * factor * appState.getResources().getDisplayMetrics().widthPixels / 320);
	}

	/**
	 * A height given for a 480 pixel high design, scaled to the screen and multiplied by factor.
	 */
	public static int getRelativeHeight(MainConfig appState, int size, float factor) {
		return (int) (size * factor * appState.getResources().getDisplayMetrics().heightPixels / 480);
	}

	/**
	 * The URL of a shipped image of the given type. The section index names no file.
	 */
	public static String makeImageURL(MainConfig appState, String name, int type, int index) {
		// type must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
		return ASSETS + IMAGE_FOLDERS[type] + name;
	}

	/**
	 * The shipped image at url, or null where it is missing.
	 */
	public static Drawable loadDrawableFromFile(Context context, MainConfig appState, String url) {
		try (InputStream in = context.getAssets().open(url.substring(ASSETS.length()))) {
			return Drawable.createFromStream(in, url);
		} catch (IOException e) {
			return null;
		}
	}
}
