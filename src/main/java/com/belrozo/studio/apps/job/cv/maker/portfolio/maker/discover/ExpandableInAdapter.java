/*
 * Binds the list of Group objects, each with its Child list, to the animated expandable list, and
 * turns a tap on any row into opening that app. Group and child rows inflate their layouts once
 * and keep the looked-up views in a holder stored as the view tag, so recycled rows are only
 * rebound. Every bind attaches a click listener that passes the row's package name to
 * startotherApp, which launches the installed app or else opens its store listing, falling back to
 * the web store page.
 */
package com.belrozo.studio.apps.job.cv.maker.portfolio.maker.discover;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrozo.studio.apps.job.cv.maker.portfolio.maker.R;

import java.util.List;

public class ExpandableInAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private LayoutInflater inflater;
    private int state;
    /**
     * Prefixes that startotherApp appends a package name to, giving the store-app URI and, when no
     * app handles that, the web store address.
     */
    String MarketLink = "market://details?id=";
    String browserLink = "https://play.google.com/store/apps/details?id=";
    private List<Group> items;
    Context mContext;
    @SuppressWarnings("deprecation")
    public ExpandableInAdapter(Context context, List<Group> items) {
        try {
            // If the system service lookup throws, LayoutInflater.from on the same context
            // supplies the inflater instead.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception exception) {
            inflater = LayoutInflater.from(context);

        }
        this.mContext = context;
        this.items = items;
    }

    public ExpandableInAdapter(FragmentActivity context, List<Group> items, int state) {
        try {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception exception) {
            inflater = LayoutInflater.from(context);

        }
        this.mContext = context;
        this.state = state;
        this.items = items;
    }

    public void setData(List<Group> items) {
        this.items = items;
    }

    public Child getChild(int groupPosition, int childPosition) {
        // Reads the group's public items list directly; positions out of range throw from
        // List.get.
        return items.get(groupPosition).items.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, so within a group they run 0, 1, 2 and so on.
        return childPosition;
    }

    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        final Child item = getChild(groupPosition, childPosition);
        // First use of a row view: inflate child_view and cache its three views in a holder kept
        // as the tag; reused views take the holder back from the tag.
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = inflater.inflate(R.layout.child_view, parent, false);

                holder.appname = convertView
                        .findViewById(R.id.appname);
                holder.appdesc = convertView
                        .findViewById(R.id.appdesc);
                holder.appicon = convertView
                        .findViewById(R.id.appicon);
                convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

            holder.appname.setText(item.getAppname());
            holder.appdesc.setText(item.getDecr());
            // The icon resource is handed to Glide as its placeholder; the cast needs the resource
            // to be a bitmap drawable, and mContext must be an Activity for Glide.with.
            Drawable APKicon = mContext.getResources().getDrawable(item.getIcon());
            Glide.with((Activity) mContext)
                    .load("")
                    .placeholder((BitmapDrawable) APKicon)
                    .into(holder.appicon);

        // The listener is replaced on every bind so a recycled view launches the package of the
        // item it now shows, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startotherApp(mContext, item.getPkg());
            }
        });

        return convertView;
    }

    public int getRealChildrenCount(int groupPosition) {
        // Child count comes straight from the group's list, so a group built without children
        // shows none.
        return items.get(groupPosition).items.size();
    }

    public Group getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    public int getGroupCount() {
        return items.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHolder holder;
        final Group item = getGroup(groupPosition);
        // Same holder reuse as child rows, with the banner view added for parent_view.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = inflater.inflate(R.layout.parent_view, parent, false);

            holder.appname = convertView
                    .findViewById(R.id.appname);
            holder.appdesc = convertView
                    .findViewById(R.id.appdesc);
            holder.appicon = convertView
                    .findViewById(R.id.appicon);
            holder.banner = convertView
                    .findViewById(R.id.banner);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }



        holder.appname.setText(item.getAppname());
        holder.appdesc.setText(item.getDecr());
        Drawable APKicon = mContext.getResources().getDrawable(item.getIcon());
        // Both icon and banner go through the same placeholder path as child rows, so both
        // resources must be bitmap drawables.
        Drawable bannerr = mContext.getResources().getDrawable(item.getBanner());

        Glide.with((Activity) mContext)
                .load("")
                .placeholder((BitmapDrawable) bannerr)
                .into(holder.banner);

        Glide.with((Activity) mContext)
                .load("")
                .placeholder((BitmapDrawable) APKicon)
                .into(holder.appicon);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startotherApp(mContext,item.getPkg());

            }
        });
        return convertView;

    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    static class ChildHolder {
        private TextView appdesc;
        private TextView appname;
        private ImageView appicon;
        private ImageView banner;
    }

    static class GroupHolder {
        private TextView appdesc;
        private TextView appname;
        private ImageView appicon;
        private ImageView banner;
    }



    /**
     * A non-null launch intent means the package is installed; NEW_TASK lets the start succeed
     * when the given context is not an Activity.
     */
    public void startotherApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The app is installed, launch it
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Not installed: open the store listing, falling back to the browser
            try {
                // Opens the store app through the market scheme; if no app handles it, the
                // ActivityNotFoundException leads to the same listing by web address. These starts
                // use mContext, not the context argument.
                mContext.startActivity(
                        new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(MarketLink
                                        + packageName)));
            } catch (ActivityNotFoundException anfe) {
                mContext.startActivity(
                        new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(browserLink
                                        + packageName)));
            }
        }
    }


}
