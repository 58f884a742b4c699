/*
 * Static slots holding references to three services; each field is null until some code assigns
 * it, so readers must check for null.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.SyncLocalDataService;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.CollectionGenerateService;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.VideoCollectionQueueService;

/**
 * Services的引用类
 */

public class ServiceHolder {

    public static SyncLocalDataService syncService;

    public static VideoCollectionQueueService collectionQueueService;

    public static CollectionGenerateService collectionGenerateService;

}
