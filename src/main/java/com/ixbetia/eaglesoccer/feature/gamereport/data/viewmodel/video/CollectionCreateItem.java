/*
 * Collection item for the create entry, adding no fields.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video;

//这个是创建类型的fake item
public class CollectionCreateItem extends CollectionBaseItem {


    public CollectionCreateItem(int itemType) {
        super(itemType);
    }

}
