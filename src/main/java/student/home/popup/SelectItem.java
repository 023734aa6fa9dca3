/*
 * Generic option used by the dropdown popups. It holds a key, a display label, a selection flag
 * and an optional payload. The three-argument constructor leaves the payload null. Only the
 * selection flag can be changed through a method; the other fields are public.
 */
package student.home.popup;

public class SelectItem<T> {
    public String key;
    public String label;
    /**
     * OptionListAdapter reads and writes this flag; TabAdapter ignores it and uses its own
     * position instead.
     */
    public boolean selected;
    public T data;

    public SelectItem() {
    }

    public String getLabel() {
        return label;
    }

    public T getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public SelectItem(String key, String label, boolean selected, T data) {
        this.key = key;
        this.label = label;
        this.selected = selected;
        this.data = data;
    }


    public SelectItem(String id, String name, boolean selected) {
        this.key = id;
        this.label = name;
        this.selected = selected;
    }

}
