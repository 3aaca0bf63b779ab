/*
 * One page of the exam list with page size, page count and current page. list stays a raw
 * JsonArray that callers convert one element at a time.
 */
package com.wellero.dqxt.entity.model.exam;

import com.google.gson.JsonArray;

/**
 * 考试列表的一页，list 的元素为 ExamListDetailModel
 */
public class ExamListModel {
    private int pageSize;
    private int pageCount;
    private int pageCur;
    private JsonArray list;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageCur() {
        return pageCur;
    }

    public JsonArray getList() {
        return list;
    }
}
