/*
 * Contract for reports that get and set a BestSingle leaders record.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

public interface BaseReport {

    void setBestSingle(BestSingle bestSingle);

    BestSingle getBestSingle();
}
