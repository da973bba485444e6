/*
 * Pairs a kg value with a number, both boxed Integers that stay null until set; there is no logic
 * beyond the accessors.
 */
package com.x.fitness.servdatas;

public class Distribution extends BaseInfo {

    private Integer kg;
    private Integer number;

    public Integer getKg() {
        return kg;
    }

    public Integer getNumber() {
        return number;
    }

    public void setKg(Integer kg) {
        this.kg = kg;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
