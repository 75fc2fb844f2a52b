/*
 * A paged list of works: content holds one ContentBean per work, and totalElements is a separate
 * count. Each work carries num, type, an extent string and its specification (name, path, size) in
 * SpecificationVoBean. Two booleans with setters hold per-item list state for edit mode and
 * selection.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class WorksBean extends BaseBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {
        private int id;
        private int num;
        private String type;
        private String extent;
        private SpecificationVoBean specificationVo;
        // client side
        private boolean editAction;
        // client side
        private boolean selectFlag;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public String getExtent() {
            return extent;
        }

        public SpecificationVoBean getSpecificationVo() {
            return specificationVo;
        }

        /**
         * editAction and selectFlag change only through their setters, so every item of a freshly
         * deserialized page starts with both set to false.
         */
        public boolean isEditAction() {
            return editAction;
        }

        public void setEditAction(boolean editAction) {
            this.editAction = editAction;
        }

        public boolean isSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(boolean selectFlag) {
            this.selectFlag = selectFlag;
        }
    }

    /**
     * A sibling of ContentBean rather than nested in it, and reached through getSpecificationVo.
     */
    public static class SpecificationVoBean {
        private String name;
        private String path;
        private int size;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getSize() {
            return size;
        }
    }
}
