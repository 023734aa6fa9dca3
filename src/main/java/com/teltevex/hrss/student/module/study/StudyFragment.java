/*
 * Hosts four study list pages in a ViewPager, driven by a top tab selector, plus one dropdown
 * popup that filters the list on the current tab. The selector reports taps through
 * onIndexChanged, and selectTab then records selectedTab, re-marks the popup and switches the
 * page. Swiping the pager moves the selector back. Each tab keeps its own filter key in a
 * tabNSelection field. Picking a popup item stores that key and calls search on the page at the
 * same index. Tabs 0 and 1 share generalItems, tab 2 uses tab2Items and tab 3 uses tab3Items.
 */
package com.teltevex.hrss.student.module.study;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.home.selector.topitemselector.MTopSelectorController;
import com.teltevex.hrss.student.module.study.base.BaseStudyListFragment;

import student.home.popup.OnItemSelectListener;
import student.home.popup.RecyclerDropdownPopup;
import student.home.popup.SelectItem;
import app.ui.callback.IndexCallback;
import app.study.evaluation.EvaluationListFragment;
import app.study.exam.ExamListFragment;
import app.study.task.StudyTaskFragment;
import app.study.training.TrainingListFragment;

import app.fragment.BaseFragment;
import app.fragment.MvpView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class StudyFragment extends BaseFragment implements MvpView, OnItemSelectListener, IndexCallback {

    /**
     * Created once by initFilterPopWindow and shared by all tabs; showFilterPopWindow swaps its
     * item list to match the current tab.
     */
    public RecyclerDropdownPopup filterPopWindow = null;
    /**
     * Status filter for tabs 0 and 1, where each key equals its position ("" at 0, then "1" to
     * "3"), which lets refreshFilter turn a stored key back into a row.
     */
    public List<SelectItem> generalItems = new ArrayList<>();
    /**
     * Tab 3 offers only the all entry.
     */
    public List<SelectItem> tab3Items = new ArrayList<>();
    /**
     * Tab 2 keys start at "0" after the all entry, so each key sits one row below its own number.
     */
    public List<SelectItem> tab2Items = new ArrayList<>();

    @BindView(R.id.tv_status)
    public TextView tvStatus;

    @BindView(R.id.top_selector)
    public MTopSelectorController topSelector;

    @BindView(R.id.course_info_viewpager)
    public ViewPager courseInfoViewpager;

    /**
     * Page fragments are created in initFragments, and their order in fragments decides which tab
     * index maps to which page.
     */
    public StudyTaskFragment taskFragment;
    public TrainingListFragment trainingFragment;
    public EvaluationListFragment evaluationFragment;
    public ExamListFragment examFragment;
    public List<BaseStudyListFragment> fragments;

    public int selectedTab = 0;    // 当前所在Tab，默认0
    /**
     * Last filter key picked on each tab, chosen by selectedTab; an empty key means the all entry.
     */
    public String tab1Selection = "";
    public String tab0Selection = "";
    public String tab2Selection = "";
    public String tab3Selection = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The lists are filled before the popup is built below, because the popup takes
        // generalItems and refreshFilter reads these lists.
        generalItems.add(new SelectItem("",getString(R.string.study_all),false));
        generalItems.add(new SelectItem("1",getString(R.string.study_underway),false));
        generalItems.add(new SelectItem("2",getString(R.string.study_not_started),false));
        generalItems.add(new SelectItem("3",getString(R.string.study_end),false));

        tab3Items.add(new SelectItem("",getString(R.string.study_all),false));

        tab2Items.add(new SelectItem("",getString(R.string.study_all),false));
        tab2Items.add(new SelectItem("0",getString(R.string.study_not_started),false));
        tab2Items.add(new SelectItem("1",getString(R.string.study_end_end),false));


        initFragments();
        initTopSelector();
        // initFragments runs first, so the pager already has its adapter if selecting the default
        // position reaches selectTab; the popup is only built afterwards, and refreshFilter skips
        // it while it is null.
        topSelector.setDefaultSelectedPosition(0);

        initFilterPopWindow();
    }

    @OnClick({R.id.tv_status})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                showFilterPopWindow();
                break;
        }
    }

    /**
     * Highlights the current tab's stored key in the popup. An empty key counts as position 0. For
     * general items the key is the position, so "3" gives 3. On tab 2 a non-empty key moves
     * up one, so "1" gives 2.
     */
    public final void refreshFilter() {

        String selection = null;

        List<SelectItem> items = null;

        if (selectedTab == 0) {
            selection = tab0Selection;
            items = generalItems;
        } else if (selectedTab == 1) {
            selection = tab1Selection;
            items = generalItems;
        } else if (selectedTab == 2) {
            selection = tab2Selection;
            items = tab2Items;
        } else if (selectedTab == 3) {
            selection = tab3Selection;
            items = tab3Items;
        }

        // parseInt would throw on an empty string, so the substitute keeps the parse below valid.
        if (TextUtils.isEmpty(selection)) {
            selection = "0";
        }
        if (filterPopWindow != null) {
            // The offset test looks at tab2Selection itself rather than selection, so the
            // empty-to-"0" substitute keeps the all entry at row 0 instead of pushing it to row 1.
            if (selectedTab == 2 && !TextUtils.isEmpty(tab2Selection)) {
                filterPopWindow.updateSelection(Integer.parseInt(selection) + 1, items);
            } else {
                filterPopWindow.updateSelection(Integer.parseInt(selection), items);
            }
        }
    }

    public final void initFragments() {
        // The list and its pages are built only on the first call; a later call reuses them but
        // still sets a new adapter and adds another page listener.
        if (fragments == null) {
            fragments = new ArrayList<>();

            if (taskFragment == null) {
                taskFragment = StudyTaskFragment.getInstance();
            }
            // Only non-null instances are added, so the list size, not a fixed count, sets the
            // number of pages.
            if (taskFragment != null) {
                fragments.add(taskFragment);
            }

            if (trainingFragment == null) {
                trainingFragment = TrainingListFragment.getInstance();
            }
            if (trainingFragment != null) {
                fragments.add(trainingFragment);
            }

            if (evaluationFragment == null) {
                evaluationFragment = EvaluationListFragment.getInstance();
            }
            if (evaluationFragment != null) {
                fragments.add(evaluationFragment);
            }

            if (examFragment == null) {
                examFragment = ExamListFragment.getInstance();
            }
            if (examFragment != null) {
                fragments.add(examFragment);
            }
        }
        StudyFragment.StudyPagerAdapter adapter = new StudyFragment.StudyPagerAdapter(getChildFragmentManager());
        courseInfoViewpager.setAdapter(adapter);
        courseInfoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                topSelector.selectPosition(position);
            }
        });
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // destroy and rebuild a page's view.
        courseInfoViewpager.setOffscreenPageLimit(fragments.size());
    }


    @Override
    public void onIndexChanged(int index) {
        selectTab(index);
    }

    public final void initTopSelector() {
        List<String> items = new ArrayList<>();

        items.add(getResources().getString(R.string.study_my_assignment));
        items.add(getResources().getString(R.string.study_courses));
        items.add(getResources().getString(R.string.study_my_assessment));
        items.add(getResources().getString(R.string.study_exam_list));

        topSelector.setVisibility(View.VISIBLE);

        topSelector.populateWrappedItems(items);
        topSelector.setListener(this);
    }

    public void initFilterPopWindow() {
        if (filterPopWindow == null) {
            // Built with generalItems, which matches tab 0; refreshFilter then marks the stored
            // key of the current tab.
            filterPopWindow = new RecyclerDropdownPopup(getActivity(), generalItems, tvStatus);
            filterPopWindow.setPopWindowOnItemSelectListener(this);
            refreshFilter();
        }
    }

    public final void selectTab(int index) {

        // selectedTab must be set before refreshFilter, which picks its key and list from it.
        selectedTab = index;

        refreshFilter();

        // An index outside 0 to 3 still updates selectedTab but leaves the pager on its current
        // page.
        switch (index) {
            case 0:
                courseInfoViewpager.setCurrentItem(0);
                break;
            case 1:
                courseInfoViewpager.setCurrentItem(1);
                break;
            case 2:
                courseInfoViewpager.setCurrentItem(2);
                break;
            case 3:
                courseInfoViewpager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onItemSelected(SelectItem item) {

        // Example: on tab 2, choosing the not-started item stores "0" in tab2Selection and runs
        // search("0") on the third page; refreshFilter later shows it at row 1.
        if (selectedTab == 0) {
            tab0Selection = item.getKey();
        } else if (selectedTab == 1) {
            tab1Selection = item.getKey();
        } else if (selectedTab == 2) {
            tab2Selection = item.getKey();
        } else if (selectedTab == 3) {
            tab3Selection = item.getKey();
        }

        // fragments is indexed by selectedTab, so this relies on the page order matching the tab
        // order.
        fragments.get(selectedTab).search(item.getKey());
    }

    public final void showFilterPopWindow() {
        // Tabs 0 and 1 fall through to the last branch and share generalItems.
        if (selectedTab == 3) {
            filterPopWindow.setItems(tab3Items);
        } else if (selectedTab == 2) {
            filterPopWindow.setItems(tab2Items);
        } else {
            filterPopWindow.setItems(generalItems);
        }

        filterPopWindow.toggle();
    }

    /**
     * Inner, non-static adapter that reads the outer fragments list directly, so its page count
     * follows that list's size.
     */
    public class StudyPagerAdapter extends FragmentPagerAdapter {
        public StudyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
