package com.gzhsq.yanq.uuqn;

/** Stand-in for the ad SDK's settings, which can't be had here. */
public class Cfg {
    public String mChannelID;
}
