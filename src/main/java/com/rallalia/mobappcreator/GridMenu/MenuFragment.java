/*
 * Builds one page of a paged grid menu. onCreateView reads the page index, page size and item
 * count from the fragment arguments, copies each section's name and icon into a list, and picks 2,
 * 3 or 4 columns from the configured menu type. ImageAdapter maps a cell position on this page to
 * a global section index (page * items_per_page + position) and draws that section's label,
 * background and icon, using font settings it resolves once in its constructor. Taps use the same
 * index: "empty_space" sections do nothing, "RadioVC" sections go to the hosting activity's
 * player, and any other section starts ModuleLauncher with that index.
 */
package com.rallalia.mobappcreator.GridMenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalia.mobappcreator.MainConfig;
import com.rallalia.mobappcreator.ModuleLauncher;
import com.rallalia.mobappcreator.Utils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.mobappcreator.app_20306_20747.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class MenuFragment extends Fragment {

	private int page;
	private int items_per_page;
	private int items_count;
	private MainConfig appState;
	private ArrayList<String[]> titles;
	private GridView gv;
	
	public static MenuFragment newInstance() {
		return new MenuFragment();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The Application object must be a MainConfig, or this cast throws ClassCastException.
		appState = ((MainConfig)getActivity().getApplicationContext());
		// Arguments must be set before the view is created; an int key that is absent reads as 0.
		Bundle b = getArguments();
		page = b.getInt("position");
		items_per_page = b.getInt("items_per_page");
		items_count = b.getInt("items_count");
		
		// Entry i matches getSections().get(i), with [0] the name and [1] the icon, so the list is
		// indexed by global section index rather than by page position.
		titles = new ArrayList<String[]>();
		for (int i=0; i<appState.getWs().getSections().size(); i++) {
			String[] f = { appState.getWs().getSections().get(i).getName(), appState.getWs().getSections().get(i).getIcon() };
			titles.add(f);
		}
		int numColumns = 3;
		
		// A non-numeric menu type throws NumberFormatException. Example: 9 gives 2 columns, 13
		// gives 4, and 5 or 16 keeps 3.
		int menuType = Integer.parseInt(appState.getWs().getConfig().getMenuType());
		if (menuType >= 8 && menuType <= 11) {
			numColumns = 2;
		}
		else if (menuType >= 12 && menuType <= 15) {
			numColumns = 4;
		}
		
		gv = new GridView(getActivity());
		// Each page's grid gets a different id; for example, page 2 gets 20.
		gv.setId(page * 10);
		gv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        gv.setNumColumns(numColumns);
        gv.setColumnWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // The adapter gets the same page and page size as the click handler, so both map a
        // position to the same section.
        gv.setAdapter(new ImageAdapter(getActivity(), appState, page, titles, items_per_page, items_count));
	    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Global index example: page 1, 9 items per page, position 4 gives section 13.
				if ( !appState.getWs().getSections().get(page*items_per_page+position).getType().equals("empty_space") ) {
					
					if (appState.getWs().getSections().get(page*items_per_page+position).getType().equals("RadioVC")) {
						// The section index goes into shared app state before the hosting
						// activity, which must be a GridMenuActivity, is asked to start the
						// player.
						appState.setMpSection(((page*items_per_page)+position));
						((GridMenuActivity)getActivity()).startFlyPlayer(0);
					}
					else {
						Bundle b = new Bundle();
			            // ModuleLauncher receives the global section index under "section_pos".
			            b.putInt("section_pos", ((page*items_per_page)+position));
			            Intent i = new Intent(getActivity(), ModuleLauncher.class);
			            i.putExtras(b);
			            startActivity(i);
					}
					
				}
			}
		});
        return gv;
	}
	
	/**
	 * getCount reports items_count unchanged, so items_count must not exceed the sections left
	 * from this page's start, or get(real_index) in getView throws IndexOutOfBoundsException.
	 */
	public class ImageAdapter extends BaseAdapter {
	    Context mContext;
	    int nro_pagina;
	    private MainConfig appState;
	    private ArrayList<String[]> titles;
	    private int items_per_page;
	    private int items_count;
		private String fontFace;
		private Typeface tf;
		private String fontColor;
		private int fontSize;
	    
	    public ImageAdapter(Context c, MainConfig appState, int page, ArrayList<String[]> titulos, int i_per_page, int i_count) {
	    	this.appState = appState;
	        mContext = c;
	        nro_pagina = page;
	        titles = titulos;
	        items_per_page = i_per_page;
	        items_count = i_count;

	        fontFace = appState.getWs().getConfig().getMenuFont();
			try {
				// If "fonts/<name>.ttf" is not among the assets, Verdana is used instead; if
				// listing the assets fails, the configured name is kept.
				if (!Arrays.asList(mContext.getAssets().list("fonts")).contains(fontFace + ".ttf"))
					fontFace = "Verdana";
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Whichever name is chosen must exist as a .ttf under fonts/ for the Typeface to load.
			tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/"+fontFace+".ttf");
			
			// The configured color has no '#', so one is added for Color.parseColor; for example,
			// "FF0000" becomes "#FF0000".
			fontColor = "#" + appState.getWs().getConfig().getMenuFontColor();
		
			// The size is parsed as a float and then truncated, so "14.7" becomes 14.
			fontSize = (int) Float.parseFloat(appState.getWs().getConfig().getMenuFontSize());
			
	    }

	    public int getCount() {
	        return items_count;
	    }

	    /**
	     * The click handler works from the position alone, so items carry no object or id.
	     */
	    public Object getItem(int position) {
	        return null;
	    }

	    public long getItemId(int position) {
	        return 0;
	    }

	    // inflate a menu cell for each item referenced by the Adapter
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	int real_index = (nro_pagina*items_per_page)+position;
			
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A fresh cell is inflated on every call and convertView is not used.
				View v = inflater.inflate(R.layout.grid_menu_item, null);

				// An "empty_space" cell is returned as the bare inflated layout.
				if ( !appState.getWs().getSections().get(real_index).getType().equals("empty_space") ) {
	
					TextView tv = (TextView) v.findViewById(R.id.icon_text);
					tv.setText(titles.get(real_index)[0]);
					tv.setTextColor(Color.parseColor(fontColor));
					tv.setTextSize(fontSize);
					tv.setTypeface(tf);
					tv.setHeight(Utils.getRelativeHeight(appState, 27, 1));
					LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					parms.setMargins(0, Utils.getRelativeWidth(appState, 75, 1), 0, 0);
					tv.setLayoutParams(parms);
					// Clearing the text hides the label but keeps its height and margins, so cells
					// stay aligned.
					if (appState.getWs().getConfig().getShowMenuLabel().equals("0")) {
						tv.setText(null);
					}
					
					ImageView bgiv = (ImageView) v.findViewById(R.id.bg_image);
					LinearLayout.LayoutParams bgparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Utils.getRelativeHeight(appState, 105, 1));
					bgiv.setLayoutParams(bgparms);
				    // The background loads only when its value is longer than 10 characters;
				    // otherwise the image keeps its layout default. R.drawable.pixel is the
				    // placeholder.
				    if (appState.getWs().getSections().get(real_index).getMenuBtnBackground().length() > 10) {
				    	bgiv.setVisibility(View.VISIBLE);
				    	UrlImageViewHelper.setUrlDrawable(bgiv, Utils.makeImageURL(appState, appState.getWs().getSections().get(real_index).getMenuBtnBackground(), 1, real_index), R.drawable.pixel);
				    }
					
					ImageView iv = (ImageView) v.findViewById(R.id.icon_image);
					LinearLayout.LayoutParams iconparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					iconparms.setMargins(0, Utils.getRelativeWidth(appState, 7, 1), 0, 0);
					iv.setLayoutParams(iconparms);
					// The icon shows only when the setting is exactly "1"; any other value removes
					// it with GONE.
					if (appState.getWs().getConfig().getShowMenuIcon().equals("1")) {
						iv.setImageDrawable(Utils.loadDrawableFromFile(mContext, appState, Utils.makeImageURL(appState, titles.get(real_index)[1], 0, real_index)));
		        	}
		        	else {
		        		iv.setVisibility(View.GONE);
		        	}
				}
				
				return v;
			
	    }
	}
}
