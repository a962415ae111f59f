/*
 * Groups one type of lucky bag with the goods listed under it. The class implements Serializable,
 * so the whole object, including its list, can travel wherever Java serialization is used.
 */
package com.talvirio.overseas.ben;

import java.io.Serializable;
import java.util.List;

/**
 * One type of lucky bag with the goods (brands) of that type.
 */
public class LuckyBagBen implements Serializable {

    private String TypeName;
    private List<BrandBen> BrandList;

    public String getTypeName() {
        return TypeName;
    }

    public List<BrandBen> getBrandList() {
        return BrandList;
    }
}
