/*
 * Splits a non-empty list into fixed-size pages numbered from 1, with the page count rounded up.
 */
package explore.data;

import java.util.Collections;
import java.util.List;

/**
 * 通用分页工具类
 *
 */
public class Pager<T> {
    public List<T> items;//原始数据列表
    public int pageSize;//每页data大小
    public int pageCount;//一共多少页

    public Pager(List<T> items, int pageSize) {
        if (items == null || items.isEmpty()) {
            throw new IllegalArgumentException("data must be not empty!");
        }
        this.items = items;
        this.pageSize = pageSize;
        // Example: 23 items in pages of 10 give 2 full pages plus 1 for the remainder, so
        // pageCount is 3.
        this.pageCount = items.size() / pageSize;
        if (items.size() % pageSize != 0) {
            pageCount++;
        }
    }


    /**
     * 返回原始数据中的某一页
     *
     * @param pageNo 分页的页码
     * @return pageNo从1开始
     */
    public List<T> getPage(int pageNo) {
        int fromIndex = (pageNo - 1) * pageSize;
        if (fromIndex >= items.size()) {
            return Collections.emptyList();
        }
        int toIndex = pageNo * pageSize;
        if (toIndex >= items.size()) {
            toIndex = items.size();
        }
        // Page 3 of those 23 items covers indices 20 to 22, and a page starting past the end is
        // empty. The result is a subList view backed by items.
        return items.subList(fromIndex, toIndex);
    }
}
