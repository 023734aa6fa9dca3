/*
 * Horizontal row of tappable text tabs that tracks one selected index and reports changes through
 * an IndexCallback. Items are added either as equal-width tabs by populateItems (mode 0) or as
 * wrap-content tabs by populateWrappedItems (mode 1). Each child stores its index as its tag. A
 * tap through onClick and a call to selectPosition both restyle the children according to the mode
 * and then notify the listener. The mode decides which child ids the styling methods look up, so
 * the styling path must match the layout the populate call used.
 */
package com.teltevex.hrss.student.module.home.selector.topitemselector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;

import app.ui.callback.IndexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部文字选择器，选中位置变化时通知监听
 *
 */
public class MTopSelectorController extends LinearLayout implements View.OnClickListener {

	/**
	 * May be null; every notification checks it first.
	 */
	public IndexCallback listener;
	public LayoutInflater inflater;
	public List<View> itemViews;
	/**
	 * Starts at 0 even though no item is styled yet, so selectPosition(0) does nothing at first
	 * and setDefaultSelectedPosition is needed.
	 */
	public int selectedPosition;
	/**
	 * 0 means equal-weight tabs and 1 means wrapped tabs; each populate method sets it, and the
	 * styling calls branch on it.
	 */
	public int layoutMode;

	public MTopSelectorController(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		itemViews = new ArrayList<>();
		selectedPosition = 0;
		layoutMode = 0;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public MTopSelectorController(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		itemViews = new ArrayList<>();
		selectedPosition = 0;
		layoutMode = 0;
	}

	/**
	 * 装载文字数据
	 *
	 * @param items 数据
	 */
	public void populateItems(List<String> items) {
		layoutMode = 0;
		// The weight sum equals the item count and each item has weight 1, so with 4 items each
		// tab gets a quarter of the width.
		setWeightSum(items.size());
		for (int i=0; i<items.size(); i++) {
			String item = items.get(i);

			// Inflated with no parent, which is why layout params are set explicitly before
			// addView.
			View itemView = inflater.inflate(2131427544, null);
			((TextView) itemView.findViewById(R.id.tv_selector_top_item_title)).setText(item);
			// onClick parses this index back out of the tag. Items are appended without clearing
			// earlier ones, and the indices restart at 0 on each call.
			itemView.setTag(i);
			LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			itemView.setLayoutParams(lp1);
			itemView.setOnClickListener(this);

			addView(itemView);
			itemViews.add(itemView);
		}
	}

	/**
	 * 装载包裹的文字数据
	 *
	 * @param items 数据
	 */
	@SuppressLint("InflateParams")
	public void populateWrappedItems(List<String> items) {
		layoutMode = 1;
		for (int i=0; i<items.size(); i++) {
			String item = items.get(i);

			View itemView = inflater.inflate(2131427530, null);
			((TextView) itemView.findViewById(R.id.tv_wrap_item_title)).setText(item);
			itemView.setTag(i);
			// With wrap-content widths and weight 1 and no weight sum, leftover space is shared
			// equally after each tab takes its text width.
			LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			itemView.setLayoutParams(lp1);
			itemView.setOnClickListener(this);

			addView(itemView);
			itemViews.add(itemView);
		}
	}

	/**
	 * 设置选中位置，位置变化时更新样式并通知监听
	 *
	 * @param position 当前选中的位置
	 */
	public void selectPosition(int position) {
		// Selecting the current index neither restyles nor notifies.
		if (selectedPosition != position) {
			selectedPosition = position;
			if (layoutMode == 0) {
				applySelectedStyle(position);
			} else {
				updateItemStyles(position);
			}
			if (listener != null)
				listener.onIndexChanged(selectedPosition);
		}
	}

	// 包裹型选择器样式：高亮指定item，其余复原
	public final void updateItemStyles(int position) {
		// Highlights the chosen item at 16dip with its divider shown and resets the others to
		// 15dip. INVISIBLE keeps each divider's space, so the row does not shift.
		for (int i=0; i<itemViews.size(); i++) {
			View itemView = itemViews.get(i);
			TextView title = itemView.findViewById(R.id.tv_wrap_item_title);
			View divider = itemView.findViewById(R.id.divider_selector_wrap_item);
			if (i == position) {
				title.setTextColor(getResources().getColor(2131034209));
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				divider.setVisibility(View.VISIBLE);
			} else {
				title.setTextColor(getResources().getColor(2131034248));
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				divider.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 通过模拟点击将指定item设为选中状态
	 *
	 * @param position 默认选中
	 */
	public void setDefaultSelectedPosition(int position) {
		// Goes through onClick, which has no equality check, so it restyles and notifies even when
		// position equals selectedPosition. An index outside itemViews throws.
		itemViews.get(position).performClick();
	}

	/**
	 * 设置选中item的样式
	 * @param position
	 */
	public final void applySelectedStyle(int position) {
		// Resets every tab first so that only one tab carries the selected style.
		resetItemStyles();
		View itemView = itemViews.get(position);
		TextView title = itemView.findViewById(R.id.tv_selector_top_item_title);
		View splitHeader = itemView.findViewById(R.id.text_header);
		title.setTextColor(getResources().getColor(2131034189));
		// This mode sizes text in sp, whereas the wrapped mode uses dip.
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		splitHeader.setVisibility(View.VISIBLE);
	}

	/**
	 * 复原所有选中样式
	 */
	public final void resetItemStyles() {
		for (View itemView : itemViews) {
			TextView title = itemView.findViewById(R.id.tv_selector_top_item_title);
			View splitHeader = itemView.findViewById(R.id.text_header);
			title.setTextColor(getResources().getColor(2131034231));
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// INVISIBLE rather than GONE keeps the header's space, so the tab heights stay
			// constant.
			splitHeader.setVisibility(View.INVISIBLE);
		}
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		// 更新选中样式并通知监听
		int position = Integer.parseInt(view.getTag().toString());
		selectedPosition = position;
		if (layoutMode == 0) {
			applySelectedStyle(position);
		} else {
			updateItemStyles(position);
		}
		if (listener != null)
			listener.onIndexChanged(selectedPosition);
		// The Sensors Data helper records the click for analytics after the listener has been
		// notified.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public void setListener(IndexCallback listener) {
		this.listener = listener;
	}

	public int getCurrentSelectedPosition() {
		return selectedPosition;
	}

}
