package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

/**
 * Reads a comma list: maxShows, delayMillis, maxClicks, skipCalls, interval, maxAds, network,
 * unitId. All spaces are removed first.
 */
public class peanuts {
    long maxShows;
    long delayMillis;
    long maxClicks;
    long skipCalls;
    long interval;
    long maxAds;
    String network;
    String unitId;

    public peanuts(String parseStr)
    {
        maxShows = 0;
        delayMillis = 0;
        maxClicks = 0;
        skipCalls = 0;
        interval = 0;
        maxAds = 0;
        network = "";
        unitId = "";


        String [] parts = parseStr.split(",");

        // Fewer than 8 parts leaves every value at 0 or "". Example: "3,1,5,2,0,4,Type,x" gives
        // interval 1 and network "type".
        if(parts.length > 7)
        {
            // The first six parts must be numbers; otherwise every value keeps its default.
            if(!isNumeric(parts[0].replace(" ","")) ||
                    !isNumeric(parts[1].replace(" ","")) ||
                            !isNumeric(parts[2].replace(" ",""))||
                    !isNumeric(parts[3].replace(" ",""))||
                    !isNumeric(parts[4].replace(" ",""))||
                    !isNumeric(parts[5].replace(" ","")))
                return;

            maxShows = Long.parseLong(parts[0].replace(" ",""));
            delayMillis = Long.parseLong(parts[1].replace(" ",""));
            maxClicks = Long.parseLong(parts[2].replace(" ",""));
            skipCalls = Long.parseLong(parts[3].replace(" ",""));
            // at least 1
            interval = Long.parseLong(parts[4].replace(" ",""));
            if(interval<1)
                interval = 1;

            maxAds = Long.parseLong(parts[5].replace(" ",""));
            network = parts[6].replace(" ","").toLowerCase();
            unitId = parts[7].replace(" ","");
        }
    }
    public boolean isNumeric(String s)
    {
        try{
            Long.parseLong(s);
        }catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }
}
