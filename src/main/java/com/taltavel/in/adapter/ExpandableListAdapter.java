/*
 * Backs an expandable menu whose groups are SliderCategoryModel headers and whose children are
 * found in a map keyed by each header's getName(). getChild and getChildrenCount both go from
 * group position to header name to map list, so each header name needs an entry in the map. Text
 * and styling are applied only to headers and children whose active flag is "1". Expanded headers
 * that have children are highlighted with a color string read from shared preferences once, at
 * construction.
 */
package com.taltavel.in.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltavel.in.API.sliderMenuApi.SliderCategoryModel;
import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<SliderCategoryModel> _listDataHeader; // header titles
    // child data keyed by header name
    private HashMap<String, List<SliderCategoryModel>> _listDataChild;
    private Boolean IsExpandable = false;
    /**
     * Color string passed to Color.parseColor when a header is drawn expanded, so it must be in a
     * form parseColor accepts.
     */
    private String  colorPrimary;

    public ExpandableListAdapter(Context context, List<SliderCategoryModel> listDataHeader,
                                 HashMap<String,  List<SliderCategoryModel>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        // A null child map is not stored, which leaves the field null.
        if(listChildData!=null)
            this._listDataChild = listChildData;

        // Read once, so a later preference change is not seen by an existing adapter.
        colorPrimary = SharedPreferencesHandler.getStringValues(_context,_context.getString(R.string.colorPrimary));
    }

    public ExpandableListAdapter() {
        super();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the header at groupPosition, uses its name as the map key, then indexes the
        // resulting child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName()).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positional ids, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // getChild returns Object, so the cast recovers the model for its active flag and name.
        SliderCategoryModel child = (SliderCategoryModel)getChild(groupPosition, childPosition);

        // An inactive child sets nothing below, so it gets a fresh row rather than one recycled
        // from another child.
        if (convertView == null || !child.getChild_is_active().equalsIgnoreCase("1")) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);
        // Only an active child ("1") gets its text set. Otherwise the view is returned as inflated.
        if(child.getChild_is_active().equalsIgnoreCase("1"))
        {
            txtListChild.setText(child.getChild_name());
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the mapped list for this header's name.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * View.setBackground, used for the group icon, exists only from API 16 (JELLY_BEAN), hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // An inactive header sets nothing below, so it gets a fresh view rather than one recycled
        // from another header.
        if (convertView == null || !this._listDataHeader.get(groupPosition).getIs_active().equalsIgnoreCase("1")) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        // No holder is used here; every bind looks up all of the group views again.
        LinearLayout mLabelParent = (LinearLayout) convertView.findViewById(R.id.headerlabel_parent);
        TextView mLabel = (TextView) convertView.findViewById(R.id.headerlabel);

        LinearLayout mGroupParent = (LinearLayout) convertView.findViewById(R.id.parent_grouptitle);
        LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.parent_listGroup);
        ImageView mGroup_Icon = (ImageView)convertView.findViewById(R.id.group_icon);

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);


        SliderCategoryModel header = this._listDataHeader.get(groupPosition);

        // Inactive headers skip all styling and keep the look of the fresh view.
        if(header.getIs_active().equalsIgnoreCase("1"))
        {
            lblListHeader.setText(header.getName());
            // The label row is shown first and then hidden unless the header's level is "1"; a
            // level "1" header shows its getChild_name() as the label.
            mLabelParent.setVisibility(View.VISIBLE);
            if(header.getLevel().equalsIgnoreCase("1")) {
                mLabel.setText(header.getChild_name());
            }else {
                mLabelParent.setVisibility(View.GONE);
            }

            // Non-parent headers hide the icon; parent headers show it with the expand drawable,
            // which the expanded branch below may replace.
            if(!header.getIsParent())
            {
                mGroup_Icon.setVisibility(View.GONE);
            } else{
                mGroup_Icon.setVisibility(View.VISIBLE);
                mGroup_Icon.setBackground(_context.getResources().getDrawable(R.drawable.ic_maximize));
            }

            if(header!=null) {
                // Expanded with at least one child: minus icon, bold white text, colorPrimary
                // background. Expanded with no children: only the settings already on the view
                // remain.
                if (isExpanded) {
                    if (header.getListChild() != null && header.getListChild().size() > 0) {
                        mGroup_Icon.setBackground(_context.getResources().getDrawable(R.drawable.ic_minus));
                        lblListHeader.setTypeface(null, Typeface.BOLD);
                        lblListHeader.setTextColor(_context.getResources().getColor(R.color.white));
                        mGroupParent.setBackgroundColor(Color.parseColor(colorPrimary));
                    }
                } else {
                    mGroup_Icon.setBackground(_context.getResources().getDrawable(R.drawable.ic_maximize));
                    lblListHeader.setTypeface(null, Typeface.NORMAL);

                    lblListHeader.setTextColor(_context.getResources().getColor(R.color.app_textcolor));
                    mGroupParent.setBackgroundColor(_context.getResources().getColor(R.color.white));
                }

            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }
}
