package com.x.fitness.servdatas;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a server list; an unpaged list arrives as a single last page.
 */
public class PageInfo<T> extends BaseInfo {

    private int pageNum;
    private boolean isLastPage;
    /**
     * A new instance returns an empty list rather than null.
     */
    private List<T> list = new ArrayList<>();

    public int getPageNum() {
        return pageNum;
    }

    public boolean getIsLastPage() {
        return isLastPage;
    }

    public List<T> getList() {
        return list;
    }
}
