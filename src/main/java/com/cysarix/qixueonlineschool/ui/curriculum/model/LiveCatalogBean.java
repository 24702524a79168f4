/*
 * Models a three-level live-course catalog: a top-level group holds a list of
 * TwoLiveCatalogListBean entries, each of which can expand into ThreeLiveCatalogListBean entries,
 * which can in turn expand into FourLiveCatalogListBean leaves. The two middle levels extend
 * AbstractExpandableItem, so an expandable multi-type list adapter can open and close them. Each
 * level reports its own item type (1, 2 or 3), which lets the adapter choose a row layout. All
 * nested classes are non-static inner classes, so each instance belongs to an instance of the
 * class that encloses it.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level group of the catalog. It is not itself a list item, because it implements neither
 * MultiItemEntity nor AbstractExpandableItem.
 */
public class LiveCatalogBean {


    private String threeClassifyId;
    private String threeClassifyName;
    /**
     * Child entries of this group, in the order the list holds them.
     */
    private List<TwoLiveCatalogListBean> fourClassifyVOList;

    public String getThreeClassifyId() {
        return threeClassifyId;
    }

    public void setThreeClassifyId(String threeClassifyId) {
        this.threeClassifyId = threeClassifyId;
    }

    public String getThreeClassifyName() {
        return threeClassifyName;
    }

    public void setThreeClassifyName(String threeClassifyName) {
        this.threeClassifyName = threeClassifyName;
    }

    public List<TwoLiveCatalogListBean> getFourClassifyVOList() {
        return fourClassifyVOList;
    }

    public void setFourClassifyVOList(List<TwoLiveCatalogListBean> fourClassifyVOList) {
        this.fourClassifyVOList = fourClassifyVOList;
    }

    /**
     * Second level and the first row type the adapter shows. Its expandable children are
     * ThreeLiveCatalogListBean items held by AbstractExpandableItem.
     */
    public class TwoLiveCatalogListBean extends AbstractExpandableItem<TwoLiveCatalogListBean.ThreeLiveCatalogListBean> implements MultiItemEntity {


        private String fourClassifyId;
        private String fourClassifyName;
        /**
         * Kept as a String here, while the deeper levels keep their free flags as int, so callers
         * must compare each level's flag with the matching type.
         */
        private String isFree;

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getFourClassifyId() {
            return fourClassifyId;
        }

        public void setFourClassifyId(String fourClassifyId) {
            this.fourClassifyId = fourClassifyId;
        }

        public String getFourClassifyName() {
            return fourClassifyName;
        }

        public void setFourClassifyName(String fourClassifyName) {
            this.fourClassifyName = fourClassifyName;
        }

        /**
         * Plain data list, separate from the sub-item list that AbstractExpandableItem keeps for
         * expansion; this class does not copy one into the other.
         */
        private List<ThreeLiveCatalogListBean> classVideoPackageListVOList;
        private int liveStatus;

        public List<ThreeLiveCatalogListBean> getClassVideoPackageListVOList() {
            return classVideoPackageListVOList;
        }

        public void setClassVideoPackageListVOList(List<ThreeLiveCatalogListBean> classVideoPackageListVOList) {
            this.classVideoPackageListVOList = classVideoPackageListVOList;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }


        /**
         * Fixed value 1, which the adapter maps to the layout for this level. It must stay
         * distinct from the 2 and 3 returned by the deeper levels.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * The adapter uses this value when it expands or collapses by level.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * Third level: a video package row with its own live status, free flag and time range. It
         * expands into FourLiveCatalogListBean leaves.
         */
        public class ThreeLiveCatalogListBean extends AbstractExpandableItem<ThreeLiveCatalogListBean.FourLiveCatalogListBean> implements MultiItemEntity {


            private String dictVideoPackageName;
            private int sort;
            private String videoPackageId;
            private int liveStatus;
            /**
             * Int free flag for the package, separate from the String isFree held one level up.
             */
            private int liveIsFree;
            /**
             * Start and end times are kept as the raw strings received; nothing in this class
             * parses or checks them.
             */
            private String timeEnd;
            private String timeStart;
            /**
             * Data list of leaf videos, which is likewise separate from the sub items
             * AbstractExpandableItem uses for expansion.
             */
            private List<FourLiveCatalogListBean> classVideoInfoVOList;

            public int getLiveIsFree() {
                return liveIsFree;
            }

            public void setLiveIsFree(int liveIsFree) {
                this.liveIsFree = liveIsFree;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getDictVideoPackageName() {
                return dictVideoPackageName;
            }

            public void setDictVideoPackageName(String dictVideoPackageName) {
                this.dictVideoPackageName = dictVideoPackageName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getTimeEnd() {
                return timeEnd;
            }

            public void setTimeEnd(String timeEnd) {
                this.timeEnd = timeEnd;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }

            public String getVideoPackageId() {
                return videoPackageId;
            }

            public void setVideoPackageId(String videoPackageId) {
                this.videoPackageId = videoPackageId;
            }

            public List<FourLiveCatalogListBean> getClassVideoInfoVOList() {
                return classVideoInfoVOList;
            }

            public void setClassVideoInfoVOList(List<FourLiveCatalogListBean> classVideoInfoVOList) {
                this.classVideoInfoVOList = classVideoInfoVOList;
            }


            /**
             * Fixed value 2, which picks the package-row layout.
             */
            @Override
            public int getItemType() {
                return 2;
            }

            @Override
            public int getLevel() {
                // Returns 0, the same level reported by the row above it.
                return 0;
            }

            /**
             * Leaf video row. It implements only MultiItemEntity, so it cannot expand.
             */
            public class FourLiveCatalogListBean implements MultiItemEntity {


                private String dictVideoInfoId;
                private int sort;
                private String threeClassifyId;
                private String videoLength;
                private String videoName;
                private String videoSize;
                /**
                 * Int free flag for a single video, read independently of its package's
                 * liveIsFree.
                 */
                private int isFree;

                public String getDictVideoInfoId() {
                    return dictVideoInfoId;
                }

                public void setDictVideoInfoId(String dictVideoInfoId) {
                    this.dictVideoInfoId = dictVideoInfoId;
                }

                public int getIsFree() {
                    return isFree;
                }

                public void setIsFree(int isFree) {
                    this.isFree = isFree;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getThreeClassifyId() {
                    return threeClassifyId;
                }

                public void setThreeClassifyId(String threeClassifyId) {
                    this.threeClassifyId = threeClassifyId;
                }

                public String getVideoLength() {
                    return videoLength;
                }

                public void setVideoLength(String videoLength) {
                    this.videoLength = videoLength;
                }

                public String getVideoName() {
                    return videoName;
                }

                public void setVideoName(String videoName) {
                    this.videoName = videoName;
                }

                public String getVideoSize() {
                    return videoSize;
                }

                public void setVideoSize(String videoSize) {
                    this.videoSize = videoSize;
                }


                /**
                 * Fixed value 3, which picks the leaf-video layout.
                 */
                @Override
                public int getItemType() {
                    return 3;
                }
            }
        }
    }
}
