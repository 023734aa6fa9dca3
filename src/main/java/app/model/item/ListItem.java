/*
 * Serializable list row whose string typeId the adapters parse into a view type.
 */
package app.model.item;

import java.io.Serializable;

public class ListItem  implements Serializable {
    public String typeId;

    public String getTypeId() {
        return typeId;
    }
}
