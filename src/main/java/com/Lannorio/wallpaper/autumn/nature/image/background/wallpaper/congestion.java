/*
 * Holds the settings that kinds parses from the "pole" JSON string: sutherland31 and sutherland32
 * are comma lists handed to peanuts, terribly and word gate the rating layout, and push picks
 * indoor's link branch.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

// Field names are read by Gson from the stored JSON config
public class congestion
{
    public long aboard;
    public long hazards;
    public String push;
    public String souls;
    public String sutherland11;
    public String sutherland12;
    public String sutherland21;
    public String sutherland22;
    public String sutherland31;
    public String sutherland32;
    public String sutherland41;
    public String sutherland42;
    public long terribly;
    public long track;
    public long tubing;
    public String warmer;
    public String word;
}
