/*
 * Plain data holder pairing a congestion object with a long turnout.
 */
package com.Lannorio.wallpaper.autumn.nature.image.background.wallpaper;

public class terminator {
    public congestion tribes;
    public long turnout;
}
