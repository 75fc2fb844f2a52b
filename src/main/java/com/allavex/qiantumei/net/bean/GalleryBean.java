/*
 * Groups gallery pictures under one date string. Each PathsBean pairs the server id and path with
 * client-only state: the local file, flag and selected, all set through setters. These client
 * fields start as null or false after parsing unless the JSON happens to carry the same keys.
 */
package com.allavex.qiantumei.net.bean;

import java.util.List;

/**
 * The pictures of one month of the gallery.
 */
public class GalleryBean {
    private String date;
    private List<PathsBean> paths;

    public String getDate() {
        return date;
    }

    public List<PathsBean> getPaths() {
        return paths;
    }

    public static class PathsBean {
        private int id;
        private String path;
        // client side: the downloaded file
        private String localPath;
        private boolean flag;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
