/*
 * Callback that receives the SelectItem chosen in either dropdown popup.
 */
package student.home.popup;

public interface OnItemSelectListener {
    void onItemSelected(SelectItem value);
}
