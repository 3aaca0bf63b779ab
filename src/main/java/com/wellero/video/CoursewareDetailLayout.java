/*
 * Builds a three-page course detail panel: a ViewPager holding detail, chapter and evaluation
 * pages, three tab areas that jump to a page, and bottom indicators that follow the selected page.
 * Everything is inflated and wired once in init, which every constructor calls. Setters fill the
 * detail page's text. The chapter and evaluation lists get their adapters from outside, and an
 * empty-evaluation placeholder is shown or hidden from the evaluation adapter's count. Image taps
 * and chapter item taps go to an optional CoursewareDetailListener.
 */
package com.wellero.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellero.dqxt.comm.R;
import com.wellero.dqxt.ui.view.common.AdapterViewpager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CoursewareDetailLayout extends LinearLayout{
	private LinearLayout lyDetail;
	private LinearLayout lyEvaluate;
	private LinearLayout lyChapter;
	private LinearLayout lyNoEvaluate;
	private TextView tvBottomBg1;
	private TextView tvBottomBg2;
	private TextView tvBottomBg3;
	private TextView tvCwName;
	private TextView tvCwType;
	private TextView tvCwDesc;
	private TextView tvCwTimePoint;
	private ImageView imgCwEvaluate;
	private ImageView imgCwDetail;
	private ListView lvCwEvaluate;
	private ListView lvCwChapter;
	private ViewPager vp;
	private List<View> listViews = new ArrayList<View>();
	private AdapterViewpager adapterViewpager;
	private CoursewareDetailListener listener;
	
	public CoursewareDetailLayout(Context context) {
		super(context);
		init(context);
	}
	
	public CoursewareDetailLayout(Context context,AttributeSet attrs){
		super(context,attrs);
		init(context);
	}
	
	public CoursewareDetailLayout(Context context,AttributeSet attrs,int defStyleAttr){
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context){		
		// Inflating with this view as root attaches the layout's children directly, so the
		// findViewById calls below search them.
		LayoutInflater.from(context).inflate(R.layout.layout_coursewaredetail, this);
		lyDetail = (LinearLayout) findViewById(R.id.ly_coursewaredetail_detail);
		lyEvaluate = (LinearLayout) findViewById(R.id.ly_coursewaredetail_evaluate);
		lyChapter = (LinearLayout) findViewById(R.id.ly_coursewaredetail_chapter);
		tvBottomBg1 = (TextView) findViewById(R.id.tv_coursewaredetail_bottombg1);
		tvBottomBg2 = (TextView) findViewById(R.id.tv_coursewaredetail_bottombg2);
		tvBottomBg3 = (TextView) findViewById(R.id.tv_coursewaredetail_bottombg3);

		vp = (ViewPager) findViewById(R.id.viewpager_coursewaredetail);
				
		// Tab targets rely on the page order set by listViews below: 0 is detail, 1 is chapter, 2
		// is evaluation.
		lyDetail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vp.setCurrentItem(0);	
			}
		});

		lyEvaluate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vp.setCurrentItem(2);
			}
		});
		
		lyChapter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vp.setCurrentItem(1);					
			}
		});
		
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			// Indicators do not follow page order: page 1 (chapter) lights tvBottomBg3 and page 2
			// (evaluation) lights tvBottomBg2. Any other index leaves all three indicators
			// unchanged.
			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					tvBottomBg1.setVisibility(VISIBLE);
					tvBottomBg2.setVisibility(INVISIBLE);
					tvBottomBg3.setVisibility(INVISIBLE);
					break;

				case 1:
					tvBottomBg1.setVisibility(INVISIBLE);
					tvBottomBg2.setVisibility(INVISIBLE);
					tvBottomBg3.setVisibility(VISIBLE);
					break;
				
				case 2:
					tvBottomBg1.setVisibility(INVISIBLE);
					tvBottomBg2.setVisibility(VISIBLE);
					tvBottomBg3.setVisibility(INVISIBLE);
					break;
				}
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		// Pages are inflated without a parent and attached by the pager adapter, so their child
		// views are looked up on each page view, not on this layout.
		View viewDetail = LayoutInflater.from(context).inflate(R.layout.layout_coursewaredetail_detail, null);		
		View viewChapter = LayoutInflater.from(context).inflate(R.layout.layout_coursewaredetail_chapter, null);		
		View viewEvaluate = LayoutInflater.from(context).inflate(R.layout.layout_coursewaredetail_evaluate, null);
		
		tvCwName = (TextView) viewDetail.findViewById(R.id.tv_coursewaredetail_cwname);
		tvCwTimePoint = (TextView) viewDetail.findViewById(R.id.tv_coursewaredetail_cwtimepoint);
		tvCwType = (TextView) viewDetail.findViewById(R.id.tv_coursewaredetail_cwtype);
		tvCwDesc = (TextView) viewDetail.findViewById(R.id.tv_coursewaredetail_cwdesc);
		imgCwDetail = (ImageView) viewDetail.findViewById(R.id.img_coursewaredetail_detail);
		
		lvCwEvaluate = (ListView) viewEvaluate.findViewById(R.id.listview_coursewaredetail_evaluate);
		imgCwEvaluate = (ImageView) viewEvaluate.findViewById(R.id.img_coursewaredetail_evaluate);
		lyNoEvaluate = (LinearLayout) viewEvaluate.findViewById(R.id.ly_cwnoevaluate);

		lvCwChapter = (ListView) viewChapter.findViewById(R.id.listview_coursewaredetail_chapter);
		
		// Taps are dropped while no listener is set.
		imgCwEvaluate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.imgCwEvaluateOnClickListener();	
				}
			}
		});
		
		// Forwards the raw list position as the chapter index.
		lvCwChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int postion = position;
				if(listener != null){
					listener.lvCwChapterOnClickListener(postion);
				}
			}
		});
		
		// Reports through the same callback as the evaluation image.
		imgCwDetail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener != null){
					listener.imgCwEvaluateOnClickListener();	
				}
			}
		});
						
		// This add order fixes the page indexes used by the tab clicks and by the indicator
		// switch; reordering it means changing both.
		listViews.add(viewDetail);
		listViews.add(viewChapter);
		listViews.add(viewEvaluate);
		adapterViewpager = new AdapterViewpager(listViews);
		vp.setAdapter(adapterViewpager);
	}
	
	/**
	 * The argument says whether evaluations exist: true hides the placeholder, false shows it.
	 */
	public void setNoEvaluateStyle(boolean hasEvaluate){
		if(hasEvaluate){
			lyNoEvaluate.setVisibility(GONE);
		}else{
			lyNoEvaluate.setVisibility(VISIBLE);
		}
	}
	
	public void setEvaluateAdapter(BaseAdapter adapter){
		// Example: an adapter with 0 items shows the placeholder, and one with 3 items hides it.
		// The adapter must not be null.
		if(adapter.getCount() < 1){
			setNoEvaluateStyle(false);
		}else{
			setNoEvaluateStyle(true);
		}
		lvCwEvaluate.setAdapter(adapter);
	}
	
	/**
	 * The evaluation placeholder follows the evaluate list's adapter, not the chapter count.
	 */
	public void setChapterAdapter(BaseAdapter adapter){
		// While no evaluation adapter has been set, the placeholder is shown.
		if(lvCwEvaluate.getAdapter() == null || lvCwEvaluate.getAdapter().getCount() < 1){
			setNoEvaluateStyle(false);
		}else{
			setNoEvaluateStyle(true);
		}
		lvCwChapter.setAdapter(adapter);
	}
	
	/**
	 * Notifies the adapter. Only the evaluate list's adapter recomputes the placeholder from its
	 * count.
	 */
	public void updataAdapter(BaseAdapter adapter){
		// Identity check: only the exact instance installed on the evaluation list updates the
		// placeholder, and any other adapter is only notified.
		if(adapter == lvCwEvaluate.getAdapter()){
			if(adapter.getCount() < 1){
				setNoEvaluateStyle(false);
			}else{
				setNoEvaluateStyle(true);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	public void setCoursewareDetailListener(CoursewareDetailListener listener){
		this.listener = listener;
	}
	
	public void setCwName(String name){
		tvCwName.setText(name);
	}
	
	public void setCwTime(String time,String point){
		// Hours and credits are joined on one line with fixed spacing; a null argument appears as
		// the text "null".
		tvCwTimePoint.setText("学时："+time+"      "+"学分："+point);
	}
	
	public void setCwType(int type){
	    // Codes other than 1, 2 and 3 leave the previous type text in place.
	    switch (type) {
		case 1:
			tvCwType.setText("类型：PDF");
			break;

		case 2:
			tvCwType.setText("类型：单分屏");
			break;
			
		case 3:
			tvCwType.setText("类型：三分屏");
			break;
		}
	}
	
	public void setDesc(String desc){
		tvCwDesc.setText("简介："+desc);
	}
}
