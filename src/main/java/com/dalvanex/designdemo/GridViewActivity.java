/*
 * Screen that lists stored images in a fixed-width grid. onCreate builds the toolbar and then
 * sizes the grid from the screen width before it makes the adapter, because the adapter takes the
 * computed column width. Item taps and multi-selection go to separate listener objects, each given
 * this activity.
 */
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
	private ImageFileHelper imageFileHelper;
	 private Toolbar toolbar;
	
	ArrayList selectedItems = new ArrayList();
	ArrayList itemList = new ArrayList();
	int rowCount;
	int checkedCount;
	int columnWidth;
	/**
	 * Created in the constructor, so it exists before onCreate runs.
	 */
	List selectedPositions;

	public GridViewActivity() {
		selectedPositions = new ArrayList();
	}

	// setting of grid view settings
	private void setupGrid() {
		
		float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, Constants.GRID_PADDING, getResources()
						.getDisplayMetrics());
		// The width left after four paddings, split evenly. For example, a 1080 px screen with 8
		// px padding and 3 columns gives (1080 - 32) / 3 = 349 px after truncation.
		columnWidth = (int) ((imageFileHelper
				.getScreenWidth() - 4F * padding) / Constants.NUM_OF_COLUMNS);

		gridView.setNumColumns(Constants.NUM_OF_COLUMNS);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps the computed width instead of stretching columns.
		gridView.setStretchMode(GridView.NO_STRETCH);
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
		// Must exist before setupGrid runs, because setupGrid asks it for the screen width.
		imageFileHelper = new ImageFileHelper(this);
		
		setupGrid();
		imageList = imageFileHelper.loadImagePaths();
		// columnWidth is set by setupGrid above. An adapter built before that call would get 0.
		gridAdapter = new ImageAdapter(this, this,
				imageList, columnWidth);
		gridView.setAdapter(gridAdapter);
		// The multi-choice listener requires the modal multiple-choice mode.
		gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
		gridView.setMultiChoiceModeListener(new MultiChoiceListener(this));
	}

}
