package com.torvelio.yijiawang.widget.xppiechart.Bean;

/**
 * One slice of CakeSurfaceView: a name, its value and a colour such as "#FFB040".
 */
public class CakeValue {

    private String itemName;
    private double itemValue;
    private String colors;

    public CakeValue(String itemName, double itemValue, String colors) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.colors = colors;
    }

    public String getItemName() {
        return itemName;
    }

    public double getItemValue() {
        return itemValue;
    }

    public String getColors() {
        return colors;
    }
}
