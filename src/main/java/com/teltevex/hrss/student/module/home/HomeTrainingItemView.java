/*
 * Compound item view for one recent-training entry on the home screen. The constructor inflates a
 * fixed layout and caches its children. setResourceData then turns a TrainingBean into four
 * displays: the name, the learning time in hours, the completion percentage and a start-to-end
 * date range.
 */
package com.teltevex.hrss.student.module.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.module.study.autoview.AutoLeftImageView;

import app.common.util.TimeUtil;

/**
 * 首页“近期培训”模块项
 *
 */
public class HomeTrainingItemView extends FrameLayout {

	public TextView nameView;
	public TextView learnTimeView;
	public TextView progressView;
	public TextView dateView;
	public AutoLeftImageView iconView;

	public HomeTrainingItemView(Context context) {
		super(context);
	}

	public HomeTrainingItemView(Context context, AttributeSet attrs) {
		// Passes a fixed default style attribute so that XML inflation reaches the constructor
		// that inflates the layout.
		this(context, attrs, 2130903103);
	}

	public HomeTrainingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		TypedArray a = context.obtainStyledAttributes(
				attrs,
				R.styleable.autoHomeTrainingView,
				defStyleAttr,
				0);
		a.recycle();

		// Attaching to this makes the layout's children reachable through the findViewById calls
		// below.
		LayoutInflater.from(context).inflate(2131427519, this);

		nameView = findViewById(R.id.tv_name);
		// The learning-time text goes into the tv_date view, while the training's date range goes
		// into tv_createtime.
		learnTimeView = findViewById(R.id.tv_date);
		progressView = findViewById(R.id.tv_promotion_since);
		dateView = findViewById(R.id.tv_createtime);
		iconView = findViewById(R.id.iv_icon);
	}

	@SuppressLint("SetTextI18n")
	public void setResourceData(HomeTrainingBean.TrainingBean info) {
		iconView.setContentWithNote(info.getIconUrl(), info.isNewTrain(), null);
		nameView.setText(info.getName());
		// The raw total learning time is converted by TimeUtil and then wrapped in the label and
		// the hours unit.
		learnTimeView.setText("学习时长" + TimeUtil.formatHoursPrecise(info.getLearnTotalTime()) + "小时");
		// The progress value is printed as-is with a percent sign, with no clamping or rounding.
		progressView.setText("已完成" + info.getStudyProcess() + "%");
		// Formats both ends with the same TimeUtil date format and joins them with " ~ ".
		String date = TimeUtil.formatDate(info.getTrainStartTime()) + " ~ " + TimeUtil.formatDate(info.getTrainEndTime());
		dateView.setText(date);
	}
}
