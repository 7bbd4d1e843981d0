/*
 * Data holder for one promoted app shown as a group header, with a banner resource in addition to
 * the fields of Child, plus the list of Child rows under it that the adapter reads through the
 * public items field.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker.discover;

import java.util.ArrayList;
import java.util.List;

public class Group {
    /**
     * Starts as an empty list, so a Group made with the five-argument constructor has no children
     * rather than a null list.
     */
    public List<Child> items = new ArrayList<>();
    int banner;
    String decr,pkg;
    int icon;
    String appname;

    public Group(String pkag, int banner,int icon, String appname, String decr) {
        this.banner = banner;
        this.icon = icon;
        this.appname = appname;
        this.decr = decr;
        this.pkg = pkag;
    }

    public Group(String pkag, int banner, int icon, String appname,String decr,ArrayList<Child>item) {
        this.banner = banner;
        this.icon=icon;
        this.appname = appname;
        this.decr=decr;
        // Keeps the caller's list itself, not a copy, so later changes to that list show up in
        // this group.
        this.items=item;
        this.pkg = pkag;
    }


    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getDecr() {
        return decr;
    }

    public void setDecr(String decr) {
        this.decr = decr;
    }


}
