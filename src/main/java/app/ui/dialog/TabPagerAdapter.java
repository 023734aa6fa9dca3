package app.ui.dialog;

import androidx.fragment.app.Fragment;

import b.k.a.g_2;
import b.k.a.j_2;

import java.util.List;

/**
 * ViewPager 页面适配器
 */
public class TabPagerAdapter extends j_2 {
    public List<Fragment> fragments;
    public String[] titles;
    /**
     * titles is indexed in step with fragments, so it needs at least as many entries or g throws.
     * The page count comes from fragments alone.
     */
    public TabPagerAdapter(g_2 fragmentManager, List<Fragment> fragments,String[] titles) {
        super(fragmentManager,1);
        this.fragments=fragments;
        this.titles=titles;
    }

    // 第position页的Fragment
    @Override
    public Fragment u(int position) {
        return fragments.get(position);
    }

    // 页面数量
    @Override
    public int e() {
        return fragments.size();
    }
    // 页面标题
    @Override
    public CharSequence g(int position) {
        return titles[position];
    }
}
