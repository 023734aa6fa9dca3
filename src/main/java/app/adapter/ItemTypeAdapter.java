package app.adapter;

import d.c.a.a.a.i.d_2;

import app.model.item.ListItem;

import java.util.List;

public class ItemTypeAdapter extends d.c.a.a.a.b_2<ListItem> implements d_2 {
    @Override
    public int G0(List<? extends ListItem> data, int position) {
        // The item's typeId must parse as a decimal int; a null or non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(data.get(position).getTypeId());
    }
}
