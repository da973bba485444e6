/*
 * Holds one program step: a startIndex/endIndex range, a single value and remarks.
 * ProgramDetailInfo keeps a list of these in its deprecated steps field. All numeric fields are
 * boxed and null until set.
 */
package com.x.fitness.servdatas;

public class ProgramStepInfo extends BaseInfo {

    private String remarks;

    private Integer endIndex;// 结束下标

    /**
     * A single boxed value per step, in place of the value1/value2 pair ProgramDetailInfo carries.
     * Null until setValue runs.
     */
    private Integer value;

    private Integer startIndex;// 起始下标

    public Integer getEndIndex() {
        return endIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public Integer getValue() {
        return value;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
