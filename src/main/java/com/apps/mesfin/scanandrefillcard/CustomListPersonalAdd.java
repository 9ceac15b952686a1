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
	private final String[] web, web1, web2;
	private final Integer[] imageId;

	public CustomListPersonalAdd(Activity context, String[] web, String[] web1, String[] web2, Integer[] imageId) {
		super(context, R.layout.list_single_personal_add, web);
		this.context = context;
		this.web = web;
		this.web1 = web1;
		this.web2 = web2;
		this.imageId = imageId;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = context.getLayoutInflater().inflate(R.layout.list_single_personal_add, parent, false);
		}
		((ImageView) view.findViewById(R.id.appImage)).setImageResource(imageId[position]);
		((TextView) view.findViewById(R.id.appName)).setText(web[position]);
		((TextView) view.findViewById(R.id.appDescription)).setText(web2[position]);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web1[position])));
			}
		});
		return view;
	}
}
