package com.calbebex.sales.adptder;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * TAKES CARE OF GETTING DATA FROM DATABASE AND SHOW IT IN THE SIMPLE RECYCLER VIEW
 */
public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter {
    // THIS IS THE CONTEXT
    protected Context context;
    // THIS IS THE TAG FOR THIS ADAPTER
    public static final String TAG = "f";
    // THIS IS THE DATA TO BE USED BY ADAPTER
    private Cursor cursor;
    // TO CHECK IF THE DATA INSIDE THE CURSOR IS VALID OR NOT
    private boolean dataValid;
    // THIS IS THE ID COLUMN PRIMARY KEY INDEX
    private int idColumn;
    // THIS WILL OBSERVE IF ANY CHANGE HAPPENS IN THE DATASET AND MAKES CHANGES TO THE SOURCE AS PER CHANGES OCCURED
    private DataSetObserver observer;
    // GETTER METHOD OF CURSOR
    public Cursor getCursor() {
        return cursor;
    }
    // SETTER METHOD OF DATA VALID
    public void setDataValid(boolean valid) {
        dataValid = valid;
    }

    /**
     * THIS WILL SWAP THE CURRENT CURSOR WITH NEW CURSOR
     *
     * @param newCursor
     * @return
     */
    public Cursor swapCursor(Cursor newCursor) {
        // PASSING THE SAME CURSOR CHANGES NOTHING AND DOES NOT NOTIFY. IT RETURNS NULL, NOT THE
        // CURRENT CURSOR.
        if (newCursor == cursor) {
            return null;
        }

        // THE OLD CURSOR IS RETURNED WITHOUT BEING CLOSED, SO CLOSING IT IS UP TO THE CALLER.
        Cursor oldCursor = cursor;
        if (oldCursor != null && observer != null) {
            // THE OBSERVER IS UNREGISTERED FIRST SO THE OLD CURSOR CAN NO LONGER REFRESH THIS
            // ADAPTER.
            oldCursor.unregisterDataSetObserver(observer);
        }
        cursor = newCursor;
        if (cursor != null) {
            if (observer != null) {
                cursor.registerDataSetObserver(observer);
            }
            // A NEW CURSOR MUST HAVE AN "_ID" COLUMN OR THIS THROWS. THE CONSTRUCTOR USES
            // GETCOLUMNINDEX INSTEAD, WHICH GIVES -1 WHEN THE COLUMN IS MISSING.
            idColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;

        } else {
            // WITH NO CURSOR, GETITEMCOUNT RETURNS 0 AND GETITEMID RETURNS 0.
            idColumn = -1;
            dataValid = false;
        }
        this.notifyDataSetChanged();
        return oldCursor;
    }

    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // RETURNS 0 WHEN THE DATA IS INVALID OR THE POSITION CANNOT BE REACHED.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(idColumn);
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // THIS THROWS RATHER THAN BINDING A ROW FROM AN INVALID CURSOR.
        if (!dataValid) {
            throw new IllegalStateException("this_should_only_be_called_when_the_cursor_is_valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        bindRow(holder, cursor);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * CONSTRUCTOR
     *
     * @param context
     * @param c
     */
    public CursorRecyclerAdapter(Context context, Cursor c) {
        this.context = context;
        cursor = c;
        // A NULL CURSOR STARTS THE ADAPTER INVALID, WITH A COUNT OF 0.
        dataValid = c != null;
        idColumn = dataValid ? cursor.getColumnIndex("_id") : -1;
        // OBSERVER FOR CORRESPONDING CURSOR
        observer = new CursorChangeObserver(this);
        // IF CURSOR OBJECT IS VALID THAN REGISTER IT WITH THE OBSERVER
        if (cursor != null) cursor.registerDataSetObserver(observer);
    }

    /**
     * THIS IS THE ABSTRACT METHOD WHICH WILL BIND THE DATA WITH CORRESPONDING VIEW
     *
     * @param holder
     * @param cursor
     */
    public abstract void bindRow(RecyclerView.ViewHolder holder, Cursor cursor);

    /**
     * THIS CLASS WILL OBSERVE THE CHANGES IN THE DATABASE INSIDE THIS CURSOR AND WILL TAKE ACTIONS AS PER CORRESPONDING CHANGES
     */
    private class CursorChangeObserver extends DataSetObserver {

        /**
         * ONCHANGED MARKS THE DATA VALID AND REFRESHES THE LIST. ONINVALIDATED ONLY MARKS IT
         * INVALID AND DOES NOT NOTIFY.
         */
        private RecyclerView.Adapter adapter;

        public CursorChangeObserver(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            // WHEN THE DATA INSIDE THE CURSOR CHANGES THAN THE DATASET GOES TOO CHANGED STATE
            // CALL THE ADAPTER
            ((CursorRecyclerAdapter) adapter).setDataValid(true);
            // NOTIFY THE ADAPTER THAT THE DATA SET CHANGED
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            // IF DATA INSIDE THE CURSOR IS NOT VALID THEN CALL THE ADAPTER
            ((CursorRecyclerAdapter) adapter).setDataValid(false);
        }
    }
}
