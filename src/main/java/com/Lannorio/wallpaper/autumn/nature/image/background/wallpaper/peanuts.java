package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

/**
 * Reads a comma list: limitA, relatesLimit, limitB, walterValue, minLevel, earningsValue, typeKey,
 * typeValue. All spaces are removed first.
 */
public class peanuts {
    long limitA;
    long relatesLimit;
    long limitB;
    long walterValue;
    long minLevel;
    long earningsValue;
    String typeKey;
    String typeValue;

    public peanuts(String parseStr)
    {
        limitA = 0;
        relatesLimit = 0;
        limitB = 0;
        walterValue = 0;
        minLevel = 0;
        earningsValue = 0;
        typeKey = "";
        typeValue = "";


        String [] parts = parseStr.split(",");

        // Fewer than 8 parts leaves every value at 0 or "". Example: "3,1,5,2,0,4,Type,x" gives
        // minLevel 1 and typeKey "type".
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

            limitA = Long.parseLong(parts[0].replace(" ",""));
            relatesLimit = Long.parseLong(parts[1].replace(" ",""));
            limitB = Long.parseLong(parts[2].replace(" ",""));
            walterValue = Long.parseLong(parts[3].replace(" ",""));
            // at least 1
            minLevel = Long.parseLong(parts[4].replace(" ",""));
            if(minLevel<1)
                minLevel = 1;

            earningsValue = Long.parseLong(parts[5].replace(" ",""));
            typeKey = parts[6].replace(" ","").toLowerCase();
            typeValue = parts[7].replace(" ","");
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
