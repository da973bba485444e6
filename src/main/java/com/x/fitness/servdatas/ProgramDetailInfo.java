/*
 * Mutable bean for one program entry, described by a startIndex/endIndex range with two values
 * plus remarks and creation and update times held as plain strings. The deprecated key and steps
 * fields still have working accessors; steps holds ProgramStepInfo items. Nothing here checks that
 * the range is ordered or that any field is non-null.
 */
package com.x.fitness.servdatas;

import java.util.List;

public class ProgramDetailInfo extends BaseInfo {

    private String createTime;

    private String remarks;

    private String updateTime;

    @Deprecated
    private Integer key;//程序标识

    /**
     * Boxed and unchecked, so startIndex may be null or greater than endIndex; callers must
     * validate before indexing.
     */
    private Integer startIndex;//起始下标

    private Integer endIndex;//结束下标

    private Integer value1;

    private Integer value2;

    /**
     * The setter keeps the caller's list reference and the getter returns that same list, with no
     * copy in between.
     */
    @Deprecated
    private List<ProgramStepInfo> steps;//程序细节

    public String getCreateTime() {
        return createTime;
    }

    public Integer getEndIndex() {
        return endIndex;
    }

    public Integer getKey() {
        return key;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public List<ProgramStepInfo> getSteps() {
        return steps;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getValue1() {
        return value1;
    }

    public Integer getValue2() {
        return value2;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setSteps(List<ProgramStepInfo> steps) {
        this.steps = steps;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValue1(Integer value1) {
        this.value1 = value1;
    }

    public void setValue2(Integer value2) {
        this.value2 = value2;
    }
}
