/*
 * Holds one spec option: a name, a price and a stock count, all kept as text.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class SpecsBean implements Serializable {
    /**
    "specs_name": "规格1",
    "sell_price": "12.00",
    "store_count": "1000"**/
    public String specs_name;
    public String sell_price;
    public String store_count;
}
