/*
 * Draws the rows of a link list from String[] entries, where [0] is the label and [2] an optional
 * image URL. The constructor reads row colors, opacities and title size once from the shared
 * config. getView alternates the background color, applies the row opacity, sizes text and icon
 * relative to the screen, and then loads the icon from its URL or hides it.
 */
package com.rallalia.mobappcreator.Links;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallalia.mobappcreator.MainConfig;
import com.rallalia.mobappcreator.Utils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.mobappcreator.app_20306_20747.R;

import java.util.ArrayList;

public class LinkArrayAdapter extends ArrayAdapter<String[]> {
	
	private final Context context;
	private final ArrayList<String[]> labels;
	private MainConfig appState;
	private String oddBackColor;
	private String evenBackColor;
	private String borderColor;
	private int borderOpacity;
	private int opacity;
	private int row_height_classic = 50;
	private int titleFontSize;
	private String titleColor;

	public LinkArrayAdapter(Context context, ArrayList<String[]> labels) {
		super(context, R.layout.links_row, labels);
		this.context = context;
		this.labels = labels;
	    this.appState = ((MainConfig)context.getApplicationContext());
	    this.oddBackColor = "#" + appState.getWs().getConfig().getRowOddColor();
	    this.evenBackColor = "#" + appState.getWs().getConfig().getRowEvenColor();
	    this.titleColor = "#" + appState.getWs().getConfig().getTitleFontColor();
		// A fractional opacity becomes an alpha from 0 to 255; for example, "0.5" gives 127.
		this.opacity = (int)(Float.valueOf(appState.getWs().getConfig().getRowOpacity()) * 255);
	    this.borderOpacity = (int)(Float.valueOf(appState.getWs().getConfig().getBorderOpacity()) * 255);
	    // OR-ing 0x100 and dropping the first hex digit yields exactly two digits with a leading
	    // zero. For example, alpha 10 gives "10a", which becomes "0a", and 255 gives "ff".
	    // Prefixed to the RGB value, this forms an #AARRGGBB color for alpha 0 to 255.
	    this.borderColor = "#" + Integer.toHexString(this.borderOpacity|0x100).substring(1) + appState.getWs().getConfig().getBorderColor();
	    // The title size must be an integer string; "14.5" throws NumberFormatException.
	    this.titleFontSize = Integer.parseInt(appState.getWs().getConfig().getTitleFontSize());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; passing parent with false gives the row its layout
		// params without attaching it.
		View rowView = inflater.inflate(R.layout.links_row, parent, false);
		ImageView imageView = (ImageView) rowView.findViewById(R.id.logo);
		TextView textView = (TextView) rowView.findViewById(R.id.label);
		RelativeLayout real_bg = (RelativeLayout) rowView.findViewById(R.id.real_bg);
		
		// Positions are 0-based, so rows 0, 2, 4 and so on get the "odd" color.
		if((position % 2) == 0) {
			real_bg.setBackgroundColor(Color.parseColor(oddBackColor));
		}
		else {
			real_bg.setBackgroundColor(Color.parseColor(evenBackColor));
		}
		// The alpha is applied to the background drawable after its color is set, so both colors
		// share the same opacity.
		real_bg.getBackground().setAlpha(opacity);
		
		textView.setTextColor(Color.parseColor(titleColor));
		textView.setText(labels.get(position)[0]);
		textView.setHeight(Utils.getRelativeHeight(appState, row_height_classic, 1));
		textView.setTextSize(titleFontSize);
		LinearLayout.LayoutParams txtparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		txtparms.setMargins(Utils.getRelativeWidth(appState, 10, 1), 0, 0, 0);
		textView.setLayoutParams(txtparms);

		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(Utils.getRelativeWidth(appState, 28, 1), Utils.getRelativeHeight(appState, 28, 1));
		parms.setMargins(Utils.getRelativeWidth(appState, 10, 1), 0, 0, 0);
		imageView.setLayoutParams(parms);
		// A null or empty URL removes the icon with GONE; otherwise R.drawable.pixel shows until
		// the image loads.
		if (labels.get(position)[2]!=null && !labels.get(position)[2].equals("")) {
			UrlImageViewHelper.setUrlDrawable(imageView, labels.get(position)[2], R.drawable.pixel);
		}
		else {
			imageView.setVisibility(View.GONE);
		}

		return rowView;
	}
	
}
