/*
 * Checks how peanuts splits a comma-separated placement string into eight fields. values() joins
 * the fields back in order so each case is one string compare.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PeanutsTest {

    private static String values(peanuts ad) {
        return ad.maxShows + "," + ad.delayMillis + "," + ad.maxClicks + "," + ad.skipCalls + "," + ad.interval
                + "," + ad.maxAds + "," + ad.network + "," + ad.unitId;
    }

    @Test
    public void readsEightPartsWithoutSpacesRaisingIntervalAndLowerCasingNetwork() {
        // All spaces are removed, so "12 34#place" becomes "1234#place". Interval 0 is raised to
        // 1, and "Unity" is lower-cased.
        assertEquals("3,1500,5,2,1,4,unity,1234#place", values(new peanuts(" 3, 1500,5 ,2,0,4, Unity ,12 34#place")));
    }

    @Test
    public void fewerThanEightPartsOrANonNumberInTheFirstSixLeaveDefaults() {
        // Seven parts, or a non-number in the second, fourth or sixth field, leave every field at
        // its default: zeros and empty strings.
        assertEquals("0,0,0,0,0,0,,", values(new peanuts("3,1,5,2,1,4,admob")));
        assertEquals("0,0,0,0,0,0,,", values(new peanuts("3,x,5,2,1,4,admob,unit")));
        assertEquals("0,0,0,0,0,0,,", values(new peanuts("3,1,5,x,1,4,admob,unit")));
        assertEquals("0,0,0,0,0,0,,", values(new peanuts("3,1,5,2,1,x,admob,unit")));
    }
}
