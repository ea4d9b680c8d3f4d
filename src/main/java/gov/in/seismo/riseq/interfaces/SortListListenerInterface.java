/*
 * Callback through which CustomSortDialog passes the chosen sort type's enum name to the list
 * fragment.
 */
package gov.in.seismo.riseq.interfaces;

public interface SortListListenerInterface {
    void selectedSortType(String sortType);
}
