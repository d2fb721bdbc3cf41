// Stand-in for the BaseRecyclerViewAdapterHelper library (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type list: the type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
