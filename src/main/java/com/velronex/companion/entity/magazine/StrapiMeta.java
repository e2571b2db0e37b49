package com.velronex.companion.entity.magazine;

import java.io.Serializable;

/**
 * The paging block the content service sends beside a list.
 */
public class StrapiMeta implements Serializable {
    private Pagination pagination;

    public static class Pagination implements Serializable {
        private int page;
        private int pageSize;
        private int pageCount;
        private int total;
    }
}
