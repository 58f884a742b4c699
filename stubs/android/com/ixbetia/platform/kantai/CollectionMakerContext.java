/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: the folder a collection maker works in (temporary files).
 */
package com.ixbetia.platform.kantai;

public final class CollectionMakerContext {
    final String workingFolder;

    public CollectionMakerContext(String workingFolder) {
        this.workingFolder = workingFolder;
    }

    public String getWorkingFolder() {
        return workingFolder;
    }

    @Override
    public String toString() {
        return "CollectionMakerContext{" + "workingFolder=" + workingFolder + "}";
    }
}
