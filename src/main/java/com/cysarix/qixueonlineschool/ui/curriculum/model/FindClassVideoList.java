/*
 * Models the recorded catalog answer as nested static classes: groups hold classifies, classifies
 * hold packages, and packages hold videos. Classify and package beans extend the library's
 * expandable item and report an item type and a level, so one multi-type adapter can draw them and
 * open them in place. Video beans are leaves that report only their type.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Body of api/class/findClassVideoList: the recorded catalog of a course, one DataBean per
 * third-level classify. The tree rows are types 1 (classify), 2 (package) and 3 (video). Rows
 * open through the sub-items of AbstractExpandableItem, which the catalog code fills from the
 * parsed lists.
 */
public class FindClassVideoList {

    /**
     * Null when the answer has no data; the catalog fragment wraps it with orEmpty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String threeClassifyId;
        private String threeClassifyName;
        /**
         * Each element becomes one top-level row of this group's tree.
         */
        private List<FourClassifyVOListBean> fourClassifyVOList;

        public String getThreeClassifyId() {
            return threeClassifyId;
        }

        public String getThreeClassifyName() {
            return threeClassifyName;
        }

        public List<FourClassifyVOListBean> getFourClassifyVOList() {
            return fourClassifyVOList;
        }

        /**
         * The generic parameter is the package class, matching the list that setSubItems receives.
         */
        public static class FourClassifyVOListBean extends AbstractExpandableItem<FourClassifyVOListBean.ClassVideoPackageListVOListBean> implements MultiItemEntity {

            private String fourClassifyName;
            private List<ClassVideoPackageListVOListBean> classVideoPackageListVOList;

            public String getFourClassifyName() {
                return fourClassifyName;
            }

            public List<ClassVideoPackageListVOListBean> getClassVideoPackageListVOList() {
                return classVideoPackageListVOList;
            }

            @Override
            public int getItemType() {
                // Item types must match the layouts registered for the catalog adapter;
                // ClassScheduleAdapter draws type 3 itself and passes types 1 and 2 to its parent.
                return 1;
            }

            @Override
            public int getLevel() {
                // Level 0 marks the top of the tree for the library's expand and collapse
                // handling; packages use level 1.
                return 0;
            }

            public static class ClassVideoPackageListVOListBean extends AbstractExpandableItem<ClassVideoPackageListVOListBean.ClassVideoInfoVOListBean> implements MultiItemEntity {

                private String dictVideoPackageName;
                private List<ClassVideoInfoVOListBean> classVideoInfoVOList;

                public String getDictVideoPackageName() {
                    return dictVideoPackageName;
                }

                public List<ClassVideoInfoVOListBean> getClassVideoInfoVOList() {
                    return classVideoInfoVOList;
                }

                @Override
                public int getItemType() {
                    return 2;
                }

                @Override
                public int getLevel() {
                    return 1;
                }

                /**
                 * Leaf row: one video. isFree "0" marks a free preview.
                 */
                public static class ClassVideoInfoVOListBean implements MultiItemEntity {

                    private String dictVideoInfoId;
                    private String videoName;
                    /**
                     * Stored as a string; the catalog adapter compares it with "0" to decide
                     * whether to show the audition label.
                     */
                    private String isFree;
                    private String threeClassifyId;

                    public String getDictVideoInfoId() {
                        return dictVideoInfoId;
                    }

                    public String getVideoName() {
                        return videoName;
                    }

                    public String getIsFree() {
                        return isFree;
                    }

                    public String getThreeClassifyId() {
                        return threeClassifyId;
                    }

                    @Override
                    public int getItemType() {
                        // A leaf type with no sub-items, so a tap on this row never expands
                        // anything.
                        return 3;
                    }
                }
            }
        }
    }
}
