/*
 * Holds one page of results; Gson fills only content, so any other page fields in the reply are
 * dropped.
 */
package com.weltanor.dzjfj404.net;

import java.util.List;

/**
 * 分页数据
 */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
