/*
 * Loads the content once at process start and shares it with every activity through
 * getApplicationContext(). The radio section index is kept here too, written by setMpSection and
 * read by GridMenuActivity.startFlyPlayer.
 */
package com.rallalia.mobappcreator;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The application. Reads the content shipped in assets/content.json when the app starts, and
 * holds the section that the radio player plays.
 */
public class MainConfig extends Application {

	private JSONWs ws;
	private int mpSection;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			InputStream in = getAssets().open("content.json");
			// The \A delimiter matches only the start of input, so next() returns the whole file
			// as one string.
			ws = new JSONWs(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
			in.close();
		} catch (IOException | JSONException e) {
			throw new RuntimeException("assets/content.json can't be read", e);
		}
	}

	public JSONWs getWs() {
		return ws;
	}

	public int getMpSection() {
		return mpSection;
	}

	public void setMpSection(int mpSection) {
		this.mpSection = mpSection;
	}
}
