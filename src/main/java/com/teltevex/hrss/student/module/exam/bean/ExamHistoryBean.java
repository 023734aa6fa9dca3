/*
 * Holds one page of a paged result: paging values stored as Strings, a list of page numbers, and a
 * list of nested ListBean rows, each with times, an id, flags and a score. The outer class's
 * String fields and both lists are read through null-safe getters that return an empty string or a
 * new empty list. Its String setters also replace null with an empty string. The two list setters
 * store their argument unchanged, including null. Both classes implement Serializable, and
 * ListBean is a static nested class, so rows can be created and serialized without an outer
 * instance.
 */
package com.teltevex.hrss.student.module.exam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamHistoryBean implements Serializable {

    /**
     * Numeric paging values such as pageNum, pages and total are held as Strings, so a caller must
     * parse them, and an unset value reads back as an empty string, which Integer.parseInt rejects
     * with NumberFormatException.
     */
    public String endRow;
    public String hasNextPage;
    public String hasPreviousPage;
    public String isFirstPage;
    public String isLastPage;
    public String navigateFirstPage;
    public String navigateLastPage;
    public String navigatePages;
    /**
     * navigatepageNums is the only paging field typed as numbers, a List of Integer rather than a
     * String.
     */
    public List<Integer> navigatepageNums;
    public String nextPage;
    public String pageNum;
    public String pageSize;
    public String pages;
    public String prePage;
    public String size;
    public String startRow;
    public String total;
    public List<ListBean> list;

    public String getEndRow() {
        return endRow==null?"":endRow;
    }

    public String getHasNextPage() {
        return hasNextPage==null?"":hasNextPage;
    }

    public String getHasPreviousPage() {
        return hasPreviousPage==null?"":hasPreviousPage;
    }

    public String getIsFirstPage() {
        return isFirstPage==null?"":isFirstPage;
    }

    public String getIsLastPage() {
        return isLastPage==null?"":isLastPage;
    }

    public List<ListBean> getList() {
        // When list is null, each call returns a new ArrayList, so items added to that result are
        // not kept in the bean; setList is needed to keep them.
        return list==null? new ArrayList<ListBean>() :list;
    }

    public String getNavigateFirstPage() {
        return navigateFirstPage==null?"":navigateFirstPage;
    }

    public String getNavigateLastPage() {
        return navigateLastPage==null?"":navigateLastPage;
    }

    public String getNavigatePages() {
        return navigatePages==null?"":navigatePages;
    }

    public List<Integer> getNavigatepageNums() {
        // Same rule as getList: a null field gives a fresh empty list on every call, and the field
        // itself stays null.
        return navigatepageNums==null? new ArrayList<Integer>() :navigatepageNums;
    }

    public String getNextPage() {
        return nextPage==null?"":nextPage;
    }

    public String getPageNum() {
        return pageNum==null?"":pageNum;
    }

    public String getPageSize() {
        return pageSize==null?"":pageSize;
    }

    public String getPages() {
        return pages==null?"":pages;
    }

    public String getPrePage() {
        return prePage==null?"":prePage;
    }

    public String getSize() {
        return size==null?"":size;
    }

    public String getStartRow() {
        return startRow==null?"":startRow;
    }

    public String getTotal() {
        return total==null?"":total;
    }

    public void setEndRow(String endRow) {
        // The String setters and getters both turn null into an empty string, because the fields
        // are public and can still be set to null directly without going through a setter.
        this.endRow = endRow == null ? "" :endRow;
    }

    public void setHasNextPage(String hasNextPage) {
        this.hasNextPage = hasNextPage == null ? "" :hasNextPage;
    }

    public void setHasPreviousPage(String hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage == null ? "" :hasPreviousPage;
    }

    public void setIsFirstPage(String isFirstPage) {
        this.isFirstPage = isFirstPage == null ? "" :isFirstPage;
    }

    public void setIsLastPage(String isLastPage) {
        this.isLastPage = isLastPage == null ? "" :isLastPage;
    }

    public void setList(List<ListBean> list) {
        // Stored as given, so a null list stays null in the field and only getList hides it.
        this.list = list;
    }

    public void setNavigateFirstPage(String navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage == null ? "" :navigateFirstPage;
    }

    public void setNavigateLastPage(String navigateLastPage) {
        this.navigateLastPage = navigateLastPage == null ? "" :navigateLastPage;
    }

    public void setNavigatePages(String navigatePages) {
        this.navigatePages = navigatePages == null ? "" :navigatePages;
    }

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage == null ? "" :nextPage;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum == null ? "" :pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize == null ? "" :pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages == null ? "" :pages;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage == null ? "" :prePage;
    }

    public void setSize(String size) {
        this.size = size == null ? "" :size;
    }

    public void setStartRow(String startRow) {
        this.startRow = startRow == null ? "" :startRow;
    }

    public void setTotal(String total) {
        this.total = total == null ? "" :total;
    }

    /**
     * One row of the page. Its String fields follow the same null-to-empty rule as the outer
     * class, while id, isValid, score and useDuration are passed through unchanged.
     */
    public static class ListBean implements Serializable{

        public String examEndTime;
        public String examStartTime;
        /**
         * id is a boxed Integer, so it can be null when the value was never set.
         */
        public Integer id;
        public String isPass;
        /**
         * isPass and isShowHead are Strings here, while isValid is an int, so the two kinds of
         * flag need different checks by callers.
         */
        public String isShowHead;
        public int isValid;
        public double score;
        public int useDuration;

        public String getExamEndTime() {
            return examEndTime==null?"":examEndTime;
        }

        public String getExamStartTime() {
            return examStartTime==null?"":examStartTime;
        }

        public Integer getId() {
            // Has no default and returns null if id was never set, so unboxing the result into an
            // int throws NullPointerException.
            return id;
        }

        public String getIsPass() {
            return isPass==null?"":isPass;
        }

        public String getIsShowHead() {
            return isShowHead==null?"":isShowHead;
        }

        public int getIsValid() {
            return isValid;
        }

        public double getScore() {
            return score;
        }

        public int getUseDuration() {
            return useDuration;
        }

        public void setExamEndTime(String examEndTime) {
            this.examEndTime = examEndTime == null ? "" :examEndTime;
        }

        public void setExamStartTime(String examStartTime) {
            this.examStartTime = examStartTime == null ? "" :examStartTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsPass(String isPass) {
            this.isPass = isPass == null ? "" :isPass;
        }

        public void setIsShowHead(String isShowHead) {
            this.isShowHead = isShowHead == null ? "" :isShowHead;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setUseDuration(int useDuration) {
            this.useDuration = useDuration;
        }
    }
}
