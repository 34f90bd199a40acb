/*
 * Shows a list of stored number strings, each row opening a delete confirmation when its text or
 * delete icon is tapped. Confirming removes the entry from the list and saves the list through
 * SharedPreferencesHandler under the key "number_list", or saves null once the list is empty. The
 * adapter keeps the caller's own list reference, so a deletion also changes the list the caller
 * holds.
 */
package com.taltavel.in.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltavel.in.R;
import com.taltavel.in.customClasses.SharedPreferencesHandler;

import java.util.ArrayList;

public class CommonSpinnerAdapter extends BaseAdapter {
    Context context;
    /**
     * Raw ArrayList holding the caller's list; items are read with toString() and removed in place
     * by deleteContatcs.
     */
    ArrayList numberList;
    public CommonSpinnerAdapter(Context context, ArrayList<String> numbers)
    {
        this.context = context;
        numberList=numbers;
    }

    @Override
    public int getCount() {
        return numberList.size();
    }

    @Override
    public Object getItem(int position) {
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after a deletion every later row's id shifts down by one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=null;
        // Rows are inflated once and their views cached in a Holder tag, so a recycled row skips
        // the findViewById calls.
        if(convertView==null)
        {
            holder = new Holder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.adapter_common_spinner,parent,false);
            holder.textViewNumber = (TextView) convertView.findViewById(R.id.item_text);
            holder.imageViewDelete=(ImageView)convertView.findViewById(R.id.image_delete);
            convertView.setTag(holder);
        }
        else
        {
            holder=(Holder) convertView.getTag();
        }
        String number=numberList.get(position).toString();
        holder.textViewNumber.setText(number);

        // Listeners are reattached on every bind so the captured position matches the item the
        // recycled row now shows; both views open the same confirmation.
        holder.textViewNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAlertContact(position);
            }
        });
        holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAlertContact(position);
            }
        });

        return convertView;
    }

    /**
     * Builds a title-less custom dialog for deleting the item at position, which must still be a
     * valid index when the delete button is tapped.
     */
    void deleteAlertContact(final int position) {
        final Dialog dialogDial = new Dialog(context);
        dialogDial.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDial.setContentView(R.layout.alert_dialog);
        TextView textViewOk = (TextView) dialogDial.findViewById(R.id.textview_ok);
        // The textview_ok view gets the cancel text and only dismisses; the textview_cancel view
        // gets the delete text and performs the removal.
        textViewOk.setText(context.getResources().getString(R.string.cancel));
        TextView textViewCancel = (TextView) dialogDial.findViewById(R.id.textview_cancel);
        TextView textViewHeading =(TextView) dialogDial.findViewById(R.id.TextViewHeading);
        textViewHeading.setText(context.getResources().getString(R.string.delete_number));

        dialogDial.show();
        dialogDial.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        textViewCancel.setText(context.getResources().getString(R.string.delete_title));
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes and saves first, then notifies so the list redraws without the row, then
                // closes the dialog.
                deleteContatcs(position);
                notifyDataSetChanged();
                dialogDial.dismiss();

            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDial.dismiss();
            }
        });

    }

    private void deleteContatcs(int postion)
    {
        // remove(int) removes by index, not by value.
        numberList.remove(postion);
        // An emptied list is saved as null rather than as an empty list; for example, deleting the
        // only number stores null under "number_list".
        if(numberList.size()>0)
        SharedPreferencesHandler.saveArrayList(context, numberList, "number_list");
        else
        SharedPreferencesHandler.saveArrayList(context, null, "number_list");
    }

    private class Holder
    {
        TextView textViewNumber;
        ImageView imageViewDelete;
    }
}
