package com.dalvanex.designdemo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import supers.applock2.patternlock.applock.R;

// this is very important class for implementing and handling grid view for image
public class GridViewActivity extends  android.support.v7.app.AppCompatActivity {

	
	ArrayList imageList = new ArrayList();
	GridView gridView;
	ImageAdapter gridAdapter;
	ImageView previewImage;
	private ImageFileHelper appLister;
	 private Toolbar toolbar;
	
	ArrayList selectedItems = new ArrayList();
	ArrayList itemList = new ArrayList();
	int rowCount;
	int columnCount;
	int columnWidth;
	List capturedImages;

	public GridViewActivity() {
		capturedImages = new ArrayList();
	}

	// setting of grid view settings
	private void setupGrid() {
		
		float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8F, getResources()
						.getDisplayMetrics());
		// Four paddings: two outer edges and two inner gaps. Example: 1080px wide, 8dp = 24px,
		// gives (1080 - 96) / 3 = 328px.
		columnWidth = (int) ((float) ((float) appLister
				.getScreenWidth() - 4F * padding) / 3F);

		gridView.setNumColumns(3);
		gridView.setColumnWidth(columnWidth);
		// Stretch mode 0 keeps the computed width instead of stretching columns.
		gridView.setStretchMode(0);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.imagegridview);
		toolbar = (Toolbar) findViewById(R.id.toloolsll);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Image Capture");
		gridView = (GridView) findViewById(R.id.grid_view);
		appLister = new ImageFileHelper(this);
		
		// setupGrid must run before the adapter is built because it fills in columnWidth.
		setupGrid();
		imageList = appLister.loadImagePaths();
		gridAdapter = new ImageAdapter(this, this,
				imageList, columnWidth);
		gridView.setAdapter(gridAdapter);
		// Choice mode 3 is multiple-choice modal, which the multi-choice listener requires.
		gridView.setChoiceMode(3);
		gridView.setMultiChoiceModeListener(new MultiChoiceListener(this));
	}

}
