/*
 * Plain data holder for one promoted app shown as a child row: its package name, drawable resource
 * id, display name and description text, each with a getter and setter used by the list adapter.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker.discover;

public class Child {
    String decr,pkg;
    int icon;
    String appname;

    /**
     * Argument order is package, icon, name, description, which differs from the field order.
     */
    public Child(String pkag,int icon, String appname, String decr) {
        this.icon = icon;
        this.appname = appname;
        this.decr = decr;
        this.pkg = pkag;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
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
