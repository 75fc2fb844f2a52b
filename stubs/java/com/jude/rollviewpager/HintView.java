// Stand-in for Jude's RollViewPager (com.jude.rollviewpager): the page indicator a RollPagerView shows.
package com.jude.rollviewpager;

public interface HintView {
    /** Builds the indicator for length pages, laid out with the given Gravity. */
    void initView(int length, int gravity);

    void setCurrent(int current);
}
