/*
 * Holds one result row, set entirely through the constructor. There are no setters, so changing a
 * row means building a new object.
 */
package com.wellero.dqxt.entity.bean;

/**
 * 经济指标评估结果的一行
 * type: 1 填报的数据, 2 由数据算出的指标（0 只用作表头占位）
 */
public class EconomicResultBean {
    private String name;
    /**
     * Stored as a double, so any rounding for display alongside unit is left to the caller.
     */
    private double value;
    private String unit;
    private int type;

    public EconomicResultBean(String name, double value, String unit, int type) {
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }
}
