package com.torvelio.yijiawang.widget.xppiechart.Bean;

/**
 * One slice of CakeSurfaceView: a name, its value and a colour such as "#FFB040".
 */
public class CakeValue {

    private String itemType;
    private double itemValue;
    private String colors;

    public CakeValue(String itemType, double itemValue, String colors) {
        this.itemType = itemType;
        this.itemValue = itemValue;
        this.colors = colors;
    }

    public String getItemType() {
        return itemType;
    }

    public double getItemValue() {
        return itemValue;
    }

    public String getColors() {
        return colors;
    }
}
