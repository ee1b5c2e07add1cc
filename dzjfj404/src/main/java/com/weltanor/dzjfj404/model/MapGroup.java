/*
 * Models a three-level tree of map groups, subgroups and map entries, and turns each entry's
 * relative paths into full URLs and a local file. Each URL method prefixes the SERVER_URL value,
 * read from app metadata through the global application. The local file is derived from the
 * download path, so download code and isDownloaded agree on one location.
 */
package com.weltanor.dzjfj404.model;

import com.blankj.utilcode.util.Utils;
import com.weltanor.dzjfj404.net.util.PublicUtil;

import java.io.File;
import java.util.List;

/**
 * 地图分组 → 子分组 → 地图（assets/chinaMap.txt）；图片与文件路径相对于服务器地址（meta-data SERVER_URL）
 */
public class MapGroup {
    private String groupName;
    private List<MapSubGroup> subGroupList;

    public List<MapSubGroup> getSubGroupList() {
        return subGroupList;
    }

    public static class MapSubGroup {
        private String groupName;
        private List<MapListBean> mapList;

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public static class MapListBean {
            private String title;
            private String summary;
            private String updateDate;
            private String webUrl;
            /** 高清地图文件，相对服务器地址 */
            private String url;
            /** 缩略图文件名 */
            private String thumbnail;
            private String groupName;
            private String parentId;
            private String parentGroupName;
            private String groupId;
            private int orderInGroup;
            private int mapType;

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            /** 地图网页，相对服务器地址 */
            public String getWebUrl() {
                return PublicUtil.metadata(Utils.getApp(), "SERVER_URL") + webUrl;
            }

            public String getDownloadUrl() {
                return PublicUtil.metadata(Utils.getApp(), "SERVER_URL") + url;
            }

            public String getThumbnailUrl(String groupId, String parentGroupName) {
                // The path uses the caller's group id and parent group name, not the fields. For
                // example, arguments "12" and "world" with thumbnail "a.jpg" give SERVER_URL +
                // "maps/world/12/a.jpg".
                return PublicUtil.metadata(Utils.getApp(), "SERVER_URL") + "maps/" + parentGroupName + "/" + groupId + "/" + thumbnail;
            }

            public boolean isPdf() {
                // Only the download path decides this, case-insensitively, so "X.PDF" counts; an
                // entry without a download path is never a PDF.
                return url != null && url.toLowerCase().endsWith(".pdf");
            }

            /** 下载后保存的文件 */
            public File getLocalStorageFile() {
                // The name is the part after the last slash, so "maps/a/b.pdf" gives "b.pdf". A
                // path with no slash is used whole because lastIndexOf returns -1, and a missing
                // path falls back to the title.
                String name = url == null ? title : url.substring(url.lastIndexOf('/') + 1);
                // Files go under the app's files directory, in one folder per group id.
                return new File(new File(Utils.getApp().getFilesDir(), "maps/" + groupId), name);
            }

            public boolean isDownloaded() {
                File file = getLocalStorageFile();
                // An existing but empty file counts as not downloaded.
                return file.isFile() && file.length() > 0;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getParentGroupName() {
                return parentGroupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setParentGroupName(String parentGroupName) {
                this.parentGroupName = parentGroupName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setOrderInGroup(int orderInGroup) {
                this.orderInGroup = orderInGroup;
            }

            public void setMapType(int mapType) {
                this.mapType = mapType;
            }
        }
    }
}
