/*
 * Builds the start screen as a ViewPager of MenuFragment pages, giving each its page index, page
 * size and item count derived from the number of sections MainConfig loaded. It also owns the
 * single MediaPlayer for radio sections. startFlyPlayer reads the section index stored in
 * MainConfig, so setMpSection has to run first, and each call releases the previous player before
 * preparing the new stream.
 */
package com.rallalia.mobappcreator.GridMenu;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rallalia.mobappcreator.MainConfig;

import java.io.IOException;

/**
 * The start: the sections as pages of MenuFragment in a ViewPager. Radio sections play here.
 */
public class GridMenuActivity extends FragmentActivity {

	private static final int ITEMS_PER_PAGE = 9;
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int count = ((MainConfig) getApplicationContext()).getWs().getSections().size();
		ViewPager pager = new ViewPager(this);
		pager.setId(View.generateViewId());
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				// Ceiling division: 10 sections give (10 + 8) / 9 = 2 pages, and 0 sections give 0
				// pages.
				return (count + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
			}

			@Override
			public Fragment getItem(int position) {
				Bundle b = new Bundle();
				b.putInt("position", position);
				b.putInt("items_per_page", ITEMS_PER_PAGE);
				// The last page holds the rest.
				b.putInt("items_count", Math.min(ITEMS_PER_PAGE, count - position * ITEMS_PER_PAGE));
				MenuFragment f = MenuFragment.newInstance();
				f.setArguments(b);
				return f;
			}
		});
		setContentView(pager);
	}

	/**
	 * Plays the stream of the section that MainConfig holds, releasing the one that plays.
	 * The argument is not used.
	 */
	public void startFlyPlayer(int i) {
		MainConfig appState = (MainConfig) getApplicationContext();
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(appState.getWs().getSections().get(appState.getMpSection()).getStreamUrl());
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		// Preparation runs in the background and start() waits for the listener, so audio begins
		// after this method returns.
		player.prepareAsync();
	}
}
