/*
 * Carries paging details for a list result: item and page totals, previous and next link strings,
 * and the limit, offset and offset id of the current page. Each field is a nullable boxed number
 * or string with a plain getter and setter, and toString prints every field. The whole hash is
 * cached, and nothing is added at call time, so hashCode returns the stored value directly. The
 * message classes that embed a paging block add this value into their own hashes.
 */
package viwi.common.v1_0.models;

/**
 * Equality and hashing cover all seven fields. Every setter clears the cached hash.
 */
public class PagingObject {

    private Integer total;
    private Integer totalPages;
    private String previous;
    private String next;

    private Integer limit;
    private Integer offset;
    private String offsetId;

    /**
     * Null until hashCode first runs or after any setter runs; after that it holds the full hash.
     */
    private Integer mHash;

    public PagingObject() {
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
        this.mHash = null;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
        this.mHash = null;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
        this.mHash = null;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
        this.mHash = null;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
        this.mHash = null;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
        this.mHash = null;
    }

    public String getOffsetId() {
        return offsetId;
    }

    public void setOffsetId(String offsetId) {
        this.offsetId = offsetId;
        this.mHash = null;
    }

    @Override
    public String toString() {
        return "PagingObject{" +
                "total=" + total +
                ", totalPages=" + totalPages +
                ", previous=" + previous +
                ", next=" + next +
                ", limit=" + limit +
                ", offset=" + offset +
                ", offsetId=" + offsetId +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && this.getClass() == obj.getClass()) {
            // Equal hash codes count as equality, so two pages of this class match when the hashes
            // computed from all their fields match.
            return (this.hashCode() == obj.hashCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (mHash == null) {
            mHash = this.calculateHashForPrimitives();
        }
        return mHash;
    }

    private Integer calculateHashForPrimitives() {
        final int prime = 31;
        int result = 1;
        // Each step multiplies the running value by 31 before adding the next field's hash, so
        // field order matters: swapping the previous and next strings generally gives a different
        // hash.
        result = prime * result + ((total == null) ? 0 : total.hashCode());
        result = prime * result + ((totalPages == null) ? 0 : totalPages.hashCode());
        result = prime * result + ((previous == null) ? 0 : previous.hashCode());
        result = prime * result + ((next == null) ? 0 : next.hashCode());
        result = prime * result + ((limit == null) ? 0 : limit.hashCode());
        result = prime * result + ((offset == null) ? 0 : offset.hashCode());
        result = prime * result + ((offsetId == null) ? 0 : offsetId.hashCode());
        // For an all-null page the value before this step is 31 to the power 7, so such a page
        // hashes to 31 to the power 8 plus the class name's hash, wrapped to int.
        result = prime * result + this.getClass().getName().hashCode();
        return result;
    }
}
