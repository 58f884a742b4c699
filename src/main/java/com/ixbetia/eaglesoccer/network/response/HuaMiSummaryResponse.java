/*
 * Lists recorded games, and each ItemsBean gives its track id, device, time span, start of the
 * second half and calories. Callers must null-check getItems() before iterating.
 */
package com.ixbetia.eaglesoccer.network.response;

import java.io.Serializable;
import java.util.List;

/**
 * The open API's list of games recorded on the watch. Times are in seconds.
 */
public class HuaMiSummaryResponse implements Serializable {

    /**
     * Null when the key is absent.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {

        private String trackId;
        private String device;
        private long startTime;
        /**
         * Start and end are both in seconds, so a game from 1000 to 6400 spans 5400 seconds, or 90
         * minutes.
         */
        private long endTime;
        private long secondHalfStartTime;
        private long sportTime;
        /**
         * Calories are a float, unlike the times, which are whole seconds.
         */
        private float calories;

        public String getTrackId() {
            return trackId;
        }

        public String getDevice() {
            return device;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * 0 when the halves are unknown.
         */
        public long getSecondHalfStartTime() {
            return secondHalfStartTime;
        }

        public long getSportTime() {
            return sportTime;
        }

        public float getCalories() {
            return calories;
        }
    }
}
