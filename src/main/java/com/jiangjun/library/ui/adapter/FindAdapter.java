/*
 * Pairs each fragment page with the title at the same position.
 */
package com.jiangjun.library.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** FragAdapter with page titles, for TabLayout.setupWithViewPager. */
public class FindAdapter extends FragAdapter {
    private final List<String> titles;

    public FindAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or a later page throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
