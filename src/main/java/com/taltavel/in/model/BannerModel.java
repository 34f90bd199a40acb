package com.taltavel.in.model;

/**
 * One slider or custom banner of the home screen: its image and where a tap on it leads.
 */
public class BannerModel {
    private String bannername;
    private String bannerimageurl;
    private boolean haslink;
    private String linktype;
    private String linkval;

    public BannerModel(String bannername, String bannerimageurl, boolean haslink, String linktype, String linkval) {
        this.bannername = bannername;
        this.bannerimageurl = bannerimageurl;
        this.haslink = haslink;
        this.linktype = linktype;
        this.linkval = linkval;
    }

    public String getBannerimageurl() {
        return bannerimageurl;
    }

    public boolean isHaslink() {
        return haslink;
    }

    public String getLinktype() {
        return linktype;
    }

    public String getLinkval() {
        return linkval;
    }
}
