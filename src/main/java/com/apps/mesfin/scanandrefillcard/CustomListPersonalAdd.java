/*
 * Turns parallel arrays into list rows. The superclass receives appNames, so the row count is that
 * array's length, and getView reads the same position from the image, name, description and link
 * arrays. A view passed back by the list is reused, and each bind sets a new click listener, so a
 * recycled row opens the link for its current position.
 */
package com.apps.mesfin.scanandrefillcard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the other-apps list: each shows an app's image, name and description, and a tap opens
 * its store link. The four arrays are parallel, as in ScanAndRefillCardActivity.
 */
public class CustomListPersonalAdd extends ArrayAdapter<String> {
	private final Activity context;
	private final String[] appNames, appLinks, appDescriptions;
	private final Integer[] appImages;

	public CustomListPersonalAdd(Activity context, String[] appNames, String[] appLinks, String[] appDescriptions, Integer[] appImages) {
		// The count comes from appNames alone, so appLinks, appDescriptions and appImages must be
		// at least as long, or getView throws at the later positions.
		super(context, R.layout.list_single_personal_add, appNames);
		this.context = context;
		this.appNames = appNames;
		this.appLinks = appLinks;
		this.appDescriptions = appDescriptions;
		this.appImages = appImages;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			// attachToRoot is false because the ListView adds the returned row itself.
			view = context.getLayoutInflater().inflate(R.layout.list_single_personal_add, parent, false);
		}
		((ImageView) view.findViewById(R.id.appImage)).setImageResource(appImages[position]);
		((TextView) view.findViewById(R.id.appName)).setText(appNames[position]);
		((TextView) view.findViewById(R.id.appDescription)).setText(appDescriptions[position]);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is final and captured here, so each tap opens the link of the position
				// this row was last bound to, as an ACTION_VIEW intent that the system resolves.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLinks[position])));
			}
		});
		return view;
	}
}
