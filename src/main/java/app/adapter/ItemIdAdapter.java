/*
 * Multi-type list adapter that gets each row's view type by parsing the item's typeId as an int,
 * so a non-numeric typeId throws NumberFormatException.
 */
package app.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.model.item.ListItem;

import java.util.List;

public class ItemIdAdapter extends com.chad.library.adapter.base.BaseProviderMultiAdapter<ListItem> implements LoadMoreModule {
    @Override
    public int getItemType(List<? extends ListItem> data, int position) {
        return Integer.parseInt(data.get(position).getTypeId());
    }
}
