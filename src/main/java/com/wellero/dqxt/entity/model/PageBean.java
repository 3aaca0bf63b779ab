/*
 * Generic page of results with read-only access to the items, total, current page and page count.
 */
package com.wellero.dqxt.entity.model;

import java.util.List;

/**
 * 分页结果：result 为本页数据，total 为总条数，pageNum 为当前页（从 1 开始），pages 为总页数
 */
public class PageBean<T> {

    private List<T> result;
    /**
     * A long, unlike the int page counters, so very large totals do not overflow.
     */
    private long total;
    private int pageNum;
    private int pages;
    private int pageSize;

    public List<T> getResult() {
        return result;
    }

    public long getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }
}
