package com.allavex.qiantumei.net.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What a guide pager shows: its items, the dot indicator that follows the page, and the view
 * that appears on the last page. Built with {@link Builder}.
 */
public class PageBean {
    private final List<?> dataObjects;
    private final View indicator;
    private final View openView;

    private PageBean(Builder<?> builder) {
        this.dataObjects = builder.dataObjects;
        this.indicator = builder.indicator;
        this.openView = builder.openView;
    }

    public List<?> getDataObjects() {
        return dataObjects;
    }

    public View getIndicator() {
        return indicator;
    }

    public View getOpenView() {
        return openView;
    }

    public static class Builder<T> {
        private List<? extends T> dataObjects = new ArrayList<>();
        private View indicator;
        private View openView;

        public Builder<T> setDataObjects(List<? extends T> dataObjects) {
            this.dataObjects = dataObjects;
            return this;
        }

        public Builder<T> setIndicator(View indicator) {
            this.indicator = indicator;
            return this;
        }

        public Builder<T> setOpenView(View openView) {
            this.openView = openView;
            return this;
        }

        public PageBean builder() {
            return new PageBean(this);
        }
    }
}
