package app.ui.dialog;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public String[] titles;
    /**
     * titles is indexed in step with fragments, so it needs at least as many entries or getPageTitle throws.
     * The page count comes from fragments alone.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments,String[] titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments=fragments;
        this.titles=titles;
    }

    // 第position页的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 页面数量
    @Override
    public int getCount() {
        return fragments.size();
    }
    // 页面标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
