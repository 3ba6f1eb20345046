/*
 * Turns a spinner into a button that shows one line of text and opens a searchable
 * SearchableSpinnerDialog on click. The data source, key field, hint, listener mode and search
 * mode are handed to the dialog only when it is first built, so they should be set before the
 * first click. The listeners are re-attached on every click. Single selection goes through
 * selectItem and multiple selection through setSelectedItems. Each of these rebuilds a one-element
 * adapter with the text to show and then notifies its listener.
 */
package com.calbebex.sales.utils.searchablespinner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.HashMap;

public class SearchableSpinner extends AppCompatSpinner {

    /**
     * When true, clearSelection and the data source setters go through single-item selectItem.
     * When false, clearSelection goes through setSelectedItems and the data source setters leave
     * the shown text unchanged.
     */
    private boolean autoSearch = true;
    /**
     * Set to -1 while no source is set, and to 0 for cursor, 1 for list and 2 for async source;
     * the setter called last wins.
     */
    private byte listenerMode = -1;

    private Context context;
    private Cursor cursor;
    /**
     * Map from item id to name for multiple selection; setSelectedItems replaces its contents
     * rather than the map itself.
     */
    private HashMap selectedItems;
    private int position;
    private long selectedItemId;
    private String selectedItemName;

    private String dataSource,
            keyField,
            hintText;

    /**
     * Built lazily on the first click and then reused.
     */
    private SearchableSpinnerDialog searchDialog;
    private SearchableSpinnerDialog.CursorSource textChangedListener;
    private SearchableSpinnerDialog.ListSource itemTextListener;
    private SearchableSpinnerDialog.AsyncSource onlineTextListener;
    private SearchableSpinnerDialog.ItemSelectedListener itemSelectedListener;
    private SearchableSpinnerDialog.SelectionCallback multiItemSelectedListener;

    public SearchableSpinner(Context context) {
        super(context);
        this.context = context;

        selectedItems = new HashMap<>();
    }

    public SearchableSpinner(Context context, int mode) {
        super(context, mode);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        selectedItems = new HashMap<>();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
    }

    /**
     * Unwraps ContextWrapper base contexts one level at a time until an Activity is found, and
     * returns null when the chain ends without one.
     */
    private Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        else if (context instanceof Activity) {
            return (Activity) context;
        }
        else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public void clearSelection(){
        // An id of 0 means nothing is selected, which makes selectItem show hintText instead of a
        // name.
        selectedItemId = 0;
        selectedItemName = null;
        selectedItems.clear();

        if(autoSearch)
            selectItem(selectedItemId, selectedItemName);
        else
            setSelectedItems(selectedItems);

    }

    /**
     * Holds whatever was last passed to setCursor; this class only stores it.
     */
    public Cursor getCursor(){
        return this.cursor;
    }

    public int getPosition() {
        return this.position;
    }

    public void setManualSearch(boolean value) {
        this.autoSearch = !value;
    }

    /**
     * Returns the id stored by selectItem, not the id the adapter reports for its current row.
     */
    @Override
    public long getSelectedItemId() {
        return this.selectedItemId;
    }

    public String getSelectedItemName() {return this.selectedItemName;}

    public HashMap<Long, String> getSelectedItems(){
        return this.selectedItems;
    }

    /**
     * Does not call the superclass, so the usual dropdown never opens, and it always returns
     * false.
     */
    @Override
    public boolean performClick() {
        boolean handled = false;

        if(searchDialog == null)
            searchDialog = SearchableSpinnerDialog.newInstance(dataSource, keyField, hintText, listenerMode, autoSearch);

        searchDialog.setSpinner(this);
        searchDialog.setCursorSource(textChangedListener);
        searchDialog.setListSource(itemTextListener);
        searchDialog.setAsyncSource(onlineTextListener);

        // Keeps a second tap from showing a dialog that is already attached.
        if(!searchDialog.isAdded()) {
            searchDialog.show(findActivity(context).getFragmentManager(), "TAG");
        }

        return handled;
    }

    /**
     * Changes only the shown text; the selected id, name and map are left as they are.
     */
    public void setItemTitle(String title) {
        setAdapter(new ArrayAdapter(context, app.resources.AppResources.LayoutIds.spinnerItem, new String[] {title}));
    }

    public void setOnItemSelectedListener(SearchableSpinnerDialog.ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnMultiItemSelectedListener(SearchableSpinnerDialog.SelectionCallback listener) {
        multiItemSelectedListener = listener;
    }

    public void setOnOnlineTextChangesListener(SearchableSpinnerDialog.AsyncSource listener) {
        listenerMode = 2;
        onlineTextListener = listener;
    }

    /**
     * Overloaded on the source type, so the argument's type decides between mode 0 and mode 1.
     */
    public void setOnTextChangedListener(SearchableSpinnerDialog.CursorSource listener) {
        listenerMode = 0;
        textChangedListener = listener;
    }

    public void setOnTextChangedListener(SearchableSpinnerDialog.ListSource listener) {
        listenerMode = 1;
        itemTextListener = listener;
    }

    public void setDataSource(String dataSource, String keyField, String hintText) {
        this.dataSource = dataSource;
        this.keyField = keyField;
        this.hintText = hintText;

        // In auto mode this clears the shown choice to the hint and reports id 0 to the item
        // listener.
        if(autoSearch)
            selectItem(0, hintText);
    }

    public void setDataSourceWithSelection(String dataSource, String keyField, String hintText, long selectedItemId, String selectedItemName) {
        this.dataSource = dataSource;
        this.keyField = keyField;
        this.hintText = hintText;

        if(autoSearch)
            selectItem(selectedItemId, selectedItemName);
    }

    /**
     * With id 0 the hint is shown whatever the name is, so selectItem(0, "Any") shows hintText.
     * With id 5 the name is shown. The listener is told on every call, even when nothing changed.
     */
    public void selectItem(long id, String name) {
        this.selectedItemId = id;
        this.selectedItemName = name;

        setAdapter(new ArrayAdapter(context, app.resources.AppResources.LayoutIds.spinnerItem, new String[]{this.selectedItemId == 0 ? hintText : name}));

        if(itemSelectedListener != null)
            itemSelectedListener.onItemSelected(this.selectedItemId, this.selectedItemName);
    }

    public void setCursor(int pos, Cursor cursor) {
        this.position = pos;
        this.cursor = cursor;
    }

    /**
     * Builds one comma-separated line from the map's values in HashMap iteration order, so {1:"A",
     * 2:"B"} can show "A, B". An empty map shows hintText.
     */
    public void setSelectedItems(HashMap<Long, String> selectedItems){
        StringBuilder sb = new StringBuilder();

        this.selectedItems.clear();
        this.selectedItems.putAll(selectedItems);

        if(selectedItems.size() > 0) {
            for (Long id : selectedItems.keySet()) {
                sb.append((String)this.selectedItems.get(id));
                sb.append(", ");
            }

            // Removes the ", " added after the last name.
            sb.delete(sb.length() - 2, sb.length());
        }

        setAdapter(new ArrayAdapter(context, app.resources.AppResources.LayoutIds.spinnerItem, new String[]{selectedItems.size() == 0 ? hintText : sb.toString()}));

        // Receives this spinner's own map, not the argument, so later calls change what the
        // listener holds.
        if(multiItemSelectedListener != null)
            multiItemSelectedListener.onSelectionChanged(this.selectedItems);

    }
}
